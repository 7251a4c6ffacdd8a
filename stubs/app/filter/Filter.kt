// Stand-in for Kotlin's predicate type under another name.
package app.filter

/** A predicate, kotlin.jvm.functions.Function1 returning a Boolean. */
typealias Filter = (Any?) -> Any?
