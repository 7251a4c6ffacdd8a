// Stand-in for an obfuscated Compose UI layout state held by a subcompose layout.
package i0

open class j0_2
