// Stand-in for Kotlin's Unit under its shrunk name: the type with one value, a.
package tc

object o_2 {
    val a: o_2 get() = this
}
