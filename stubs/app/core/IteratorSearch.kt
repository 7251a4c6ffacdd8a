// Stand-in for Kotlin's firstOrNull over an iterator.
package app.core

/** The first element that the predicate accepts, or null. */
object IteratorSearch {
    @JvmStatic
    fun findFirst(iterator: Iterator<*>, predicate: (Any?) -> Any?): Any? {
        for (item in iterator) {
            if (predicate(item) == true) return item
        }
        return null
    }
}
