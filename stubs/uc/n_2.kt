// Stand-in for Kotlin's collections helpers under a shrunk name: g1 is toList.
package uc

object n_2 {
    @JvmStatic fun g1(items: Iterable<*>): List<Any?> = items.toList()
}
