// Stand-in for a library's 96-bit number held as three 32-bit parts.
package app.numbers

class WideNumber(@JvmField val high: Int, @JvmField val middle: Int, @JvmField val low: Int)
