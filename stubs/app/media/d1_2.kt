// Stand-in for an obfuscated Kotlin helper class: A is Result's throwOnFailure, m is kotlinx's coroutineScope.
package app.media

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope

object d1_2 {
    /** Throws the exception of a failed result; any other value passes. */
    @JvmStatic fun A(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }

    /** Runs block (a suspend lambda of a scope) in a new coroutine scope, for a caller resumed through cont. */
    @JvmStatic fun m(block: Any?, cont: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = {
            coroutineScope { suspendCoroutineUninterceptedOrReturn { c -> (block as (Any?, Any?) -> Any?)(this, c) } }
        }
        return body.startCoroutineUninterceptedOrReturn(cont)
    }
}
