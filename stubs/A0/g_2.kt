// Stand-in for an obfuscated Compose UI holder of a shared value c.
package A0

object g_2 {
    @JvmField var c: Any? = null
}
