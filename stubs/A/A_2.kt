// Stand-in for an obfuscated Compose Material type passed to the content of a colour provider.
package A

open class A_2
