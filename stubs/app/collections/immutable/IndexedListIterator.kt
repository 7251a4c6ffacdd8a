// Stand-in for kotlinx.collections.immutable's AbstractListIterator: a list iterator kept as an index within a size.
package app.collections.immutable

abstract class IndexedListIterator<E>(@JvmField var index: Int, @JvmField var size: Int) : ListIterator<E> {
    override fun hasNext(): Boolean = index < size

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previousIndex(): Int = index - 1
}
