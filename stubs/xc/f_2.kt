// Stand-in for Kotlin's Continuation under its shrunk name: the same type, by alias.
package xc

typealias f_2 = kotlin.coroutines.Continuation<Any?>
