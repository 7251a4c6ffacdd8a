// Stand-in for an obfuscated Compose UI value handed to a text node.
package X

open class i_2
