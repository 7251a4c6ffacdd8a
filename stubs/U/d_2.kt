// Stand-in for Compose UI's CacheDrawModifierNode: a is its cache scope, b the block that builds the draw result.
package U

class d_2(@JvmField val b: (Any?) -> Any?) : S.m_2 {
    /** The cache scope; a holds the node it builds for, b the draw result that the block sets. */
    class Scope {
        @JvmField var a: Any? = null
        @JvmField var b: Any? = null
    }

    @JvmField val a = Scope()
}
