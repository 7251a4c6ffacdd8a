// Stand-in for Kotlin's Function2 under its shrunk name: the same type, by alias.
package Fc

typealias e_2 = (Any?, Any?) -> Any?
