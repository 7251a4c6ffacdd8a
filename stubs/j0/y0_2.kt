// Stand-in for an obfuscated Compose UI layout type.
package j0

open class y0_2
