/*
 * Runs as a suspending two-argument lambda: invoke makes a fresh copy bound to the given
 * continuation and starts it through invokeSuspend. When stateHolder holds a StartedInteraction,
 * the coroutine sends a CancelledInteraction for it to callback and then sets the holder to null.
 * label and state carry the holder across a suspension inside emit. When no interaction is stored
 * nothing happens, and when callback is null the holder is cleared without sending anything.
 */
package app.callbacks

import H.Q0_2 as MutableStateCell
import app.coroutines.ArityAwareSuspendLambda
import app.interaction.CancelledInteraction
import z.m_2 as InteractionChannel
import app.interaction.StartedInteraction
import app.media.Logger
import Q.t_2 as SnapshotValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class EffectCoroutine(
    @JvmField val callback: InteractionChannel?,
    @JvmField val stateHolder: SnapshotValue,
    completion: Continuation<Any?>?,
) : ArityAwareSuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * Holds the holder saved before emit suspends, which is read back when the coroutine resumes
     * at label 1.
     */
    @JvmField
    var state: SnapshotValue? = null

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return EffectCoroutine(callback, stateHolder, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var holder: SnapshotValue?
        val coroutine_suspended = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                Logger.throwIfFailed(result)
                holder = stateHolder
                val continuation = (holder as MutableStateCell).value as StartedInteraction?
                if (continuation != null) {
                    val effectContext = CancelledInteraction(continuation)
                    val source = callback
                    if (source != null) {
                        state = holder
                        label = 1
                        // When emit suspends, the coroutine returns here and later resumes with
                        // label 1, which clears the holder.
                        if (source.emit(effectContext, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    (holder as MutableStateCell).update(null)
                }
            }

            1 -> {
                holder = state
                Logger.throwIfFailed(result)
                (holder as MutableStateCell).update(null)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as EffectCoroutine).invokeSuspend(
            Unit
        )
    }

}
