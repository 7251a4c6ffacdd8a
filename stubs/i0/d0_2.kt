// Stand-in for an obfuscated Compose text node: f0 takes the value it will draw with.
package i0

open class d0_2 {
    @JvmField var value: X.i_2? = null

    fun f0(value: X.i_2) {
        this.value = value
    }
}
