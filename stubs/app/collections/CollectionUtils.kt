// Stand-in for Kotlin's collection helpers: lastIndex, addAll and lastOrNull.
package app.collections

/** Kotlin collection helpers under other names. */
object CollectionUtils {
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.size - 1

    /** Adds every element of source, an Iterable, to target. */
    @JvmStatic
    fun addAllTo(source: Any?, target: ArrayList<Any?>) {
        for (item in source as Iterable<*>) target.add(item)
    }

    @JvmStatic
    fun lastOrNull(list: List<*>): Any? = if (list.isEmpty()) null else list[list.size - 1]
}
