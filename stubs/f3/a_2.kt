// Stand-in for an obfuscated library class; d holds its handler.
package f3

open class a_2(@JvmField val d: Any?)
