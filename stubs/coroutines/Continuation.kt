// Stand-in for the renamed Kotlin Continuation: the stdlib continuation of any result.
package coroutines

typealias Continuation = kotlin.coroutines.Continuation<Any?>
