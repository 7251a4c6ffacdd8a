// Stand-in for an obfuscated library value handed to a handler.
package X0

open class a_2
