// Stand-in for an obfuscated library value.
package D4

open class i_2
