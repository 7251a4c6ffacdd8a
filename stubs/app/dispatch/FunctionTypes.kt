// Stand-in for Kotlin's Function0 type under another name.
package app.dispatch

/** kotlin.jvm.functions.Function0. */
typealias NoArgFunction = () -> Any?
