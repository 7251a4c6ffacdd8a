// Stand-in for an obfuscated Kotlin collections helper; L0 takes two values and keeps none.
package uc

object m_2 {
    @JvmStatic fun L0(first: Any?, second: Any?) {
    }
}
