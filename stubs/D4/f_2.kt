// Stand-in for an obfuscated library entry: n says whether it is set, l is its key.
package D4

class f_2(@JvmField val n: Boolean, @JvmField val l: Any?)
