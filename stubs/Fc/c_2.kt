// Stand-in for Kotlin's Function1 under its shrunk name: the same type, by alias.
package Fc

typealias c_2 = (Any?) -> Any?
