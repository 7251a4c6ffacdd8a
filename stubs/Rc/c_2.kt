// Stand-in for an obfuscated kotlinx channel segment: b is its value.
package Rc

class c_2(@JvmField val b: Any?)
