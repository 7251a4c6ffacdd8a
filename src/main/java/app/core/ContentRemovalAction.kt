/*
 * Turns a slot's content into a recorded SlotChange; the first argument is the offset and the
 * second is the slot value. Remembered values are recorded with kind 0 and scopes with kind 1, and
 * any other value is ignored. Each record first seeks the reader to groupId and flushes pending
 * work.
 */
package app.core

import kotlin.jvm.internal.Lambda

/**
 * Records the removal of a remembered value or a scope found in the slot at [groupId].
 */
class ContentRemovalAction(val composition: Composition, val groupId: Int) : Lambda<Any>(2), (Any?, Any?) -> Any {
    override fun invoke(o: Any?, variable: Any?): Any {
        val offset = (o as Number).toInt()
        val groupId = this.groupId
        val composition = this.composition
        val change: SlotChange
        if (variable is RememberedValue) {
            composition.reader.seek(groupId)
            change = SlotChange(variable, groupId, offset, 0)
            composition.flushPending(false)
            composition.record(change)
        } else if (variable is Scope) {
            // A scope that is still owned is cut loose. Its owner is marked invalidated, and its
            // tracked values and states are dropped.
            val owner = variable.owner
            if (owner != null) {
                owner.invalidated = true
                variable.owner = null
                variable.trackedValues = null
                variable.trackedStates = null
            }
            composition.reader.seek(groupId)
            change = SlotChange(variable, groupId, offset, 1)
            composition.flushPending(false)
            composition.record(change)
        }
        return Unit
    }
}
