// Stand-in for a Kotlin stdlib text helper: hands on to String equality.
package Nc

/** A Kotlin text function under an obfuscated name. */
object i_2 {
    @JvmStatic
    fun L0(a: String?, b: String?): Boolean = a == b
}
