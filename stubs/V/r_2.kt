// Stand-in for an obfuscated Compose UI holder whose r gives the value it holds.
package V

class r_2(@JvmField val value: Any?) {
    fun r(): Any? = value
}
