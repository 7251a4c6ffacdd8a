/*
 * Base for suspend lambdas whose arity is given at construction; its string form depends on
 * whether a completion is attached.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.x_2

abstract class ArityAwareSuspendLambda(
    private val arity: Int,
    completion: Continuation<Any?>?,
) : BaseContinuation(completion), kotlin.jvm.internal.f_2 {
    override fun getArity(): Int = arity

    override fun toString(): String =
        if (completion == null)
            x_2.a(this)
        else
            super.toString()
}
