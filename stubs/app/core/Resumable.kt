// Stand-in for Kotlin's Continuation under another name.
package app.core

/** kotlin.coroutines.Continuation. */
typealias Resumable = kotlin.coroutines.Continuation<Any?>
