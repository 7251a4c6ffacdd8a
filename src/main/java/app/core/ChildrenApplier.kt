/*
 * Applies a list of children to an Applier when invoked with an applier, a slot writer and a
 * remember manager. The offset is held in a shared Ref.IntRef and read only when applyChildren
 * runs, so a value set after construction still applies. Mode 1 treats each child as a node. Every
 * other mode treats each child as a three-argument change and hands it the same slot writer and
 * remember manager.
 */
package app.core

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Mode 1 inserts the [children] as nodes starting at [offset]; other modes run them as changes,
 * shifted by [offset] when it is positive.
 */
class ChildrenApplier(val number: Int, children: ArrayList<*>, val offset: Ref.IntRef) :
    Lambda<Any>(3), (Any?, Any?, Any?) -> Any {

    /**
     * Keeps the caller's ArrayList itself rather than a copy, so later changes to that list show
     * up here.
     */
    val children: List<*> = children

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any {
        applyChildren(o1 as Applier, o2 as SlotWriter, o3 as RememberManager)
        return Unit
    }

    fun applyChildren(applier: Applier, slots: SlotWriter, rememberManager: RememberManager) {
        var index = 0
        val children = this.children
        when (number) {
            0 -> {
                var target: Applier = applier
                val shift = offset.element
                if (shift > 0) {
                    // With a shift of zero or less, the changes talk to the applier directly with
                    // no wrapper.
                    target = OffsetApplier(applier, shift)
                }
                val size = children.size
                while (index < size) {
                    (children[index] as (Any?, Any?, Any?) -> Any?).invoke(target, slots, rememberManager)
                    index++
                }
            }

            1 -> {
                val start = offset.element
                val size = children.size
                while (index < size) {
                    val element = children[index]
                    val position = start + index
                    // Each node is added and then attached at start + index. With offset 3 and two
                    // children, they go to positions 3 and 4.
                    applier.add(position, element)
                    applier.attach(position, element)
                    index++
                }
            }

            else -> {
                var target: Applier = applier
                val shift = offset.element
                // This branch wraps the applier the same way as mode 0, so the two branches behave
                // alike.
                if (shift > 0) {
                    target = OffsetApplier(applier, shift)
                }
                val size = children.size
                while (index < size) {
                    (children[index] as (Any?, Any?, Any?) -> Any?).invoke(target, slots, rememberManager)
                    index++
                }
            }
        }
    }
}
