// Stand-in for Compose runtime's composable lambda factory: holds the block, its key and whether it is tracked.
package composition

class LambdaFactory(val key: Int, val tracked: Boolean, val block: Any?) {
    companion object {
        @JvmStatic
        fun create(block: Any?, tracked: Boolean, key: Int) = LambdaFactory(key, tracked, block)
    }
}
