// Stand-in for Compose runtime's MutableVector: a growable array of content with a size.
package app.collection

class ObjectVector<T>(@JvmField var content: Array<T?>) {
    @JvmField var size: Int = 0

    fun add(value: T) {
        if (size == content.size) content = content.copyOf(maxOf(1, size * 2))
        content[size++] = value
    }

    fun isNotEmpty(): Boolean = size != 0

    fun removeAt(index: Int): T? {
        val value = content[index]
        content.copyInto(content, index, index + 1, size)
        content[--size] = null
        return value
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}
