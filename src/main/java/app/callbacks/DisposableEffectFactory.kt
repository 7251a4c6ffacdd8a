/*
 * Acts as a one-argument lambda that builds DisposeAction objects. invoke casts its argument to
 * the effect scope, and createEffect returns a DisposeAction carrying the same state, the same
 * callback and a kind code. Any kind other than 0 or 1 is passed on as 2, and the scope argument
 * is not kept.
 */
package app.callbacks

import H.W_2 as EffectDisposer
import H.X_2 as EffectScope
import z.m_2 as InteractionChannel
import Q.t_2 as SnapshotValue
import kotlin.jvm.internal.Lambda

class DisposableEffectFactory (
    @JvmField val state: SnapshotValue,
    @JvmField val callback: InteractionChannel,
    @JvmField val kind: Int): Lambda<Any?>(1), (Any?) -> Any? {

    fun createEffect(scope: EffectScope): EffectDisposer {
        when (kind) {
            0 -> {
                return DisposeAction(state, callback, 0)
            }
            1 -> {
                return DisposeAction(state, callback, 1)
            }
            else -> {
                return DisposeAction(state, callback, 2)
            }
        }
    }

    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return createEffect(p1 as EffectScope)
            }
            1 -> {
                return createEffect(p1 as EffectScope)
            }
            else -> {
                return createEffect(p1 as EffectScope)
            }
        }
    }

}
