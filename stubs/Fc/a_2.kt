// Stand-in for Kotlin's Function0 under its shrunk name: the same type, by alias.
package Fc

typealias a_2 = () -> Any?
