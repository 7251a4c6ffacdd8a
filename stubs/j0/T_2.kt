// Stand-in for an obfuscated Compose UI modifier passed to a subcompose layout.
package j0

open class T_2
