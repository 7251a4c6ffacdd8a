// Stand-in for Compose UI's delegated semantics properties: a lists them, unfilled here.
package l0

object q_2 {
    @JvmField val a: Array<Any?> = arrayOfNulls(3)
}
