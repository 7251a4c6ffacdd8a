// Stand-in for Kotlin's CoroutineContext under its shrunk name: the same type, by alias.
package xc

typealias k_2 = kotlin.coroutines.CoroutineContext
