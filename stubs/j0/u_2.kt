// Stand-in for an obfuscated Compose UI layout state held by a subcompose layout.
package j0

open class u_2
