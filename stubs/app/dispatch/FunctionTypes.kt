// Stand-in for Kotlin's function types under other names.
package app.dispatch

/** kotlin.jvm.functions.Function0. */
typealias NoArgFunction = () -> Any?

/** kotlin.jvm.functions.Function1. */
typealias OneArgFunction = (Any?) -> Any?

/** kotlin.jvm.functions.Function2. */
typealias TwoArgFunction = (Any?, Any?) -> Any?
