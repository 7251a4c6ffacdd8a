// Stand-in for Kotlin's EmptyList under its shrunk name: a is the empty list.
package uc

object p_2 {
    @JvmField val a: List<Any?> = emptyList()
}
