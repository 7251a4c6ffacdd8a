/*
 * Acts on a single value per call, in one of two modes picked by the constructor used. Mode 0
 * prunes a scope's tracked values in place, keeping only entries whose key equals groupId and
 * removing the rest from the composition's observations. Mode 1 moves a ViewRegion's bounds and
 * appends it to a list, reusing groupId as the first offset and the shared IntRef as the second.
 */
package app.core

import collection.IdentitySet
import description.ViewRegion
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Mode 0 drops the values of a scope that were not recorded for [groupId]; mode 1 shifts a view region
 * and collects it into [items].
 */
class ScopeRemovalAction : Lambda<Any>, (Any?) -> Any {
    /**
     * source and items hold different types in each mode and are cast back in invoke.
     */
    val mode: Int
    val groupId: Int
    val source: Any?
    val items: Any?

    constructor(groupId: Int, items: ArrayList<Any?>, offset: Ref.IntRef) : super(1) {
        this.mode = 1
        this.groupId = groupId
        this.source = offset
        this.items = items
    }

    constructor(scope: Scope, groupId: Int, values: IdentitySet) : super(1) {
        this.mode = 0
        this.source = scope
        this.groupId = groupId
        this.items = values
    }

    override fun invoke(o: Any?): Any {
        val groupId = this.groupId

        when (mode) {
            0 -> {
                val composition = o as CompositionHandle
                val scope = source as Scope
                if (scope.groupId == groupId) {
                    val identitySet = items as IdentitySet
                    // Pruning happens only while the set is still the scope's tracked values and
                    // the composition is a LayoutHolder. Otherwise nothing changes.
                    if (identitySet == scope.trackedValues && composition is LayoutHolder) {
                        val size = identitySet.size
                        var removed = 0
                        // Entries are compacted in place, with kept ones sliding down to the write
                        // index removed. For example, keys 5, 7, 5 with groupId 5 keep two
                        // entries, drop the middle value from observations, and leave a size of 2.
                        for (fromIndex in 0 until size) {
                            val element = identitySet.values[fromIndex] as Any
                            val key = identitySet.keys[fromIndex]
                            val remove = key != groupId
                            if (remove) {
                                composition.observations.remove(element, scope)
                            }
                            if (!remove) {
                                if (removed != fromIndex) {
                                    identitySet.values[removed] = element
                                    identitySet.keys[removed] = key
                                }
                                ++removed
                            }
                        }
                        // Freed value slots are set to null so they no longer hold references,
                        // while keys are left as they are.
                        for (rIndex in removed until identitySet.size) {
                            identitySet.values[rIndex] = null
                        }
                        identitySet.size = removed
                        // A set left empty is detached from the scope.
                        if (removed == 0) {
                            scope.trackedValues = null
                        }
                    }
                }
                return Unit
            }

            else -> {
                val region = o as ViewRegion
                // The IntRef is read at the time this runs, so each region uses its value at that
                // moment.
                val top = (source as Ref.IntRef).element
                region.bounds.offset(groupId, top)
                (items as MutableList<Any?>).add(region)
                return Unit
            }
        }
    }
}
