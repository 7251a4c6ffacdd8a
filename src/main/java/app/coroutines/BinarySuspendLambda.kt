/*
 * Base for two-argument suspend lambdas on RestrictedContinuationBase, with arity fixed at 2.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.x_2

abstract class BinarySuspendLambda(
    completion: Continuation<Any?>?,
) : RestrictedContinuationBase(completion), kotlin.jvm.internal.f_2 {
    @JvmField
    val arity: Int = 2

    /**
     * Final, so subclasses cannot report an arity that differs from the field.
     */
    final override fun getArity(): Int = arity

    final override fun toString(): String =
        if (completion == null)
            x_2.a(this)
        else
            super.toString()
}
