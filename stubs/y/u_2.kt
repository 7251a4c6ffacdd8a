// Stand-in for an obfuscated Compose foundation holder of a shared value a.
package y

object u_2 {
    @JvmField var a: Any? = null
}
