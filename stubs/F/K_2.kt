// Stand-in for an obfuscated Compose Material value made from a kind number.
package F

class K_2(@JvmField val kind: Int)
