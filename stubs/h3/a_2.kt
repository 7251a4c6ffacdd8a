// Stand-in for an obfuscated library handler; b takes one value.
package h3

interface a_2 {
    fun b(value: X0.a_2)
}
