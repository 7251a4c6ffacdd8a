// Stand-in for an obfuscated Compose composable whose b renders two values with a composer.
package O

/** Plain: the composer draws nothing here, so b keeps only the last arguments it was called with. */
open class c_2 {
    @JvmField var lastArguments: Array<Any?>? = null

    fun b(first: Any?, second: Any?, composer: H.m_2, changed: Int) {
        lastArguments = arrayOf(first, second, composer, changed)
    }
}
