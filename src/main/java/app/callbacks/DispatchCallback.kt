/*
 * Packs many unrelated no-argument callbacks into one class, where the integer kind picks a branch
 * and target is cast to whatever that branch expects. invoke handles the value-returning kinds
 * itself, sends kinds 2–11 and 19 to dispatch and returns Unit for them, and returns target
 * unchanged for any kind it has no branch for. The dispatch branches flush work queued on their
 * targets, such as snapshot change lists, focus invalidation sets, modifier-local invalidations
 * and layout flags, and clear those queues as they go. Kind 23 loads preferences from stored JSON
 * and, when parsing fails, creates a kind-24 instance to build its log message. Pairing a kind
 * with a target of the wrong type makes the cast in that branch throw.
 */
package app.callbacks

import android.app.job.JobScheduler
import android.content.Context
import android.media.MediaCodecInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.focus.a_2
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.lifecycle.S_2
import androidx.lifecycle.V_2
import androidx.lifecycle.f0_2
import app.channel.ResultHandler
import app.collection.ObjectVector
import app.context.ContextAdapter
import app.focus.FocusEventReceiver
import app.focus.FocusPropertiesHolder
import app.focus.FocusStatus
import app.focus.FocusTarget
import app.focus.InvalidationHost
import app.foundation.MapProvider
import app.input.InputConnectionHost
import app.input.InputMethodHost
import app.insets.InsetsWrapper
import app.json.JsonSerialization
import app.layout.DeferredHost
import app.lifecycle.ModelProvider
import app.logging.SdkLogger
import app.modifier.ModifierLocalKey
import app.modifier.ModifierLocalTracker
import app.node.Coordinator
import app.node.LayoutTreeNode
import app.node.NodeTraversal
import app.numbers.WideNumber
import app.paragraph.ParagraphHost
import app.pipeline.Pipeline
import app.pipeline.PipelineConfig
import platform.HostView
import app.plugin.PluginHost
import app.prefs.PreferencesStore
import app.scheduling.JobSchedulerProvider
import app.snapshot.ObservedScopes
import app.snapshot.SnapshotObserver
import app.text.CharSequenceIterator
import app.text.LayoutHelper
import app.text.TextLayoutHolder
import app.toggle.ToggleModel
import app.ui.ModifierNode
import app.window.InsetsSource
import app.words.WordBoundaries
import java.io.File
import java.math.BigInteger
import java.text.BreakIterator
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.json.JSONException

/**
 * Shared no-argument callback; [kind] selects what it does with [target].
 */
class DispatchCallback(@JvmField val kind: Int, @JvmField val target: Any?) : Lambda<Any?>(0), () -> Any? {

    /** Runs the side effect of the kinds whose [invoke] returns [Unit]. */
    fun dispatch() {
        // Kinds without a branch of their own reach the final branch, which reports a null success
        // to a ResultHandler; invoke sends only kind 19 there.
        when (kind) {
            2 -> {
                val model = target as ToggleModel
                // Flips the stored Boolean, so a checked state of true is written back as false
                // and false as true.
                val z = !(model.checkedState.value as Boolean)
                model.checkedState.update(z)
            }
            3 -> {
                // The outer loop runs the flush again for as long as SnapshotObserver.drainChanges
                // returns true for this observer.
                do {
                    val observer = target as SnapshotObserver
                    // The lock on scopeMaps and the isProcessing flag let only one flush run at a
                    // time; a reentrant call from an onChanged handler finds the flag set, skips
                    // the pass and goes straight to drainChanges.
                    synchronized(observer.scopeMaps) {
                        if (!observer.isProcessing) {
                            observer.isProcessing = true
                            try {
                                val maps = observer.scopeMaps
                                val count = maps.size
                                if (count > 0) {
                                    val content = maps.content
                                    var index = 0
                                    // Each scope's pending changes go to its onChanged handler one
                                    // at a time, in list order, and the list is cleared
                                    // afterwards.
                                    do {
                                        val scopes = content[index] as ObservedScopes
                                        val changes = scopes.pendingChanges
                                        val changeCount = changes.size
                                        for (i in 0 until changeCount) {
                                            val changed = changes.get(i)
                                            scopes.onChanged.invoke(changed)
                                        }
                                        changes.clear()
                                    } while (++index < count)
                                }
                            } finally {
                                // Reset in finally so that an exception thrown by an onChanged
                                // handler does not leave every later flush skipped.
                                observer.isProcessing = false
                            }
                        }
                    }
                } while (SnapshotObserver.drainChanges(target as SnapshotObserver))
            }
            // Three phases flush the host's queues in a fixed order: property nodes add the focus
            // targets beneath them to pendingTargetNodes, event nodes are notified next, and
            // queued targets recompute their status last. Each set is cleared after its own phase.
            4 -> {
                val host = target as InvalidationHost
                val iterator = (host.pendingPropertyNodes as Set<*>).iterator()
                while (iterator.hasNext()) {
                    var node = ((iterator.next() as FocusPropertiesHolder) as ModifierNode).node
                    // A node detached since it was queued is skipped, as in the event-node phase.
                    if (!node.isAttached) continue
                    // branches is used as a stack for a depth-first search: a popped node is
                    // either expanded or has its child chain walked.
                    val branches = ObjectVector(arrayOfNulls<ModifierNode>(16))
                    val child = node.child
                    var expand: Boolean
                    if (child == null) {
                        expand = true
                    } else {
                        branches.add(child)
                        expand = false
                    }
                    outer@ while (true) {
                        if (expand) {
                            NodeTraversal.addChildren(branches, node)
                            expand = false
                            continue
                        }
                        if (!branches.isNotEmpty()) {
                            break
                        }
                        node = branches.removeAt(branches.size - 1) as ModifierNode
                        // No descendant carries the 0x400 kind bit: go on with this node's children.
                        if ((node.aggregateChildKindSet and 0x400) == 0) {
                            expand = true
                            continue
                        }
                        var current: ModifierNode? = node
                        while (current != null) {
                            // The walk stops at the first node carrying the bit whether or not
                            // that node is a FocusTarget, so targets nested deeper on the same
                            // branch are not queued by this walk.
                            if ((current.kindSet and 0x400) != 0) {
                                if (current is FocusTarget) {
                                    (host.pendingTargetNodes as MutableSet<Any?>).add(current)
                                }
                                continue@outer
                            }
                            current = current.child
                        }
                    }
                }
                (host.pendingPropertyNodes as MutableSet<*>).clear()
                // Collects queued targets found under an event node; in the last phase these still
                // reach a_2.x even when their status did not change.
                val set = LinkedHashSet<Any?>()
                for (eventNode in host.pendingEventNodes as Set<FocusEventReceiver>) {
                    val node = (eventNode as ModifierNode).node
                    val attached = node.isAttached
                    if (attached) {
                        check(attached)
                        val branches = ObjectVector(arrayOfNulls<ModifierNode>(16))
                        val child = node.child
                        if (child == null) {
                            NodeTraversal.addChildren(branches, node)
                        } else {
                            branches.add(child)
                        }
                        // Every branch contributes its first 0x400 node. A second FocusTarget sets
                        // hasMultipleTargets, focusTarget ends as the last one found, and any
                        // target already in pendingTargetNodes clears noneInvalidated.
                        var focusTarget: FocusTarget? = null
                        var hasMultipleTargets = false
                        var noneInvalidated = true
                        while (branches.isNotEmpty()) {
                            var current: ModifierNode? = branches.removeAt(branches.size - 1) as ModifierNode
                            if ((current!!.aggregateChildKindSet and 0x400) == 0) {
                                NodeTraversal.addChildren(branches, current)
                                continue
                            }
                            while (current != null) {
                                if ((current.kindSet and 0x400) != 0) {
                                    if (current is FocusTarget) {
                                        if (focusTarget != null) {
                                            hasMultipleTargets = true
                                        }
                                        if ((host.pendingTargetNodes as Set<*>).contains(current)) {
                                            set.add(current)
                                            noneInvalidated = false
                                        }
                                        focusTarget = current
                                    }
                                    break
                                }
                                current = current.child
                            }
                        }
                        // An event is sent from this loop only when none of the node's targets is
                        // queued. Two or more targets take their status from a_2.p, a single
                        // target gives its own status (Inactive when null), and no target gives
                        // Inactive.
                        if (noneInvalidated) {
                            val status: FocusStatus = if (hasMultipleTargets) {
                                a_2.p(eventNode)
                            } else if (focusTarget != null) {
                                focusTarget.focusStatus ?: FocusStatus.Inactive
                            } else {
                                FocusStatus.Inactive
                            }
                            eventNode.onFocusEvent(status)
                        }
                    }
                }
                (host.pendingEventNodes as MutableSet<*>).clear()
                // Each attached queued target recomputes its status, and a_2.x runs for it when
                // that status changed or the target is in set. Detached targets are cleared
                // without a call.
                for (focusTarget in host.pendingTargetNodes as Set<FocusTarget>) {
                    if (focusTarget.isAttached) {
                        val previous = focusTarget.focusStatus
                        focusTarget.updateFocusStatus()
                        if (previous == focusTarget.focusStatus && !set.contains(focusTarget)) {
                            continue
                        }
                        a_2.x(focusTarget)
                    }
                }
                (host.pendingTargetNodes as MutableSet<*>).clear()
                set.clear()
                // All three sets were cleared above, so these checks throw IllegalStateException
                // only if a callback run during the phases queued new nodes.
                check((host.pendingPropertyNodes as Set<*>).isEmpty())
                check((host.pendingEventNodes as Set<*>).isEmpty())
                check((host.pendingTargetNodes as Set<*>).isEmpty())
            }
            5 -> (target as FocusTarget).invalidateFocus()
            6 -> {
                (target as DeferredHost).resolve()
                throw NullPointerException()
            }
            // The tracker holds two pairs of parallel lists, where entry i of a node list belongs
            // with entry i of its key list. Attached entries pass set to invalidateConsumersOf,
            // and the HashSet makes sure D() runs only once per node even when several entries
            // reach it.
            7 -> {
                val tracker = target as ModifierLocalTracker
                val set = HashSet<BackwardsCompatNode>()
                val layoutNodes = tracker.layoutNodes
                val layoutNodeCount = layoutNodes.size
                val layoutNodeKeys = tracker.layoutNodeKeys
                if (layoutNodeCount > 0) {
                    val content = layoutNodes.content
                    var index = 0
                    do {
                        val layoutNode = content[index] as LayoutTreeNode
                        val key = layoutNodeKeys.content[index] as ModifierLocalKey
                        // For a layout node, the head of its modifier chain is what gets checked
                        // for attachment and used as the starting node.
                        val head = layoutNode.nodeChain.head as ModifierNode
                        if (head.isAttached) {
                            ModifierLocalTracker.invalidateConsumersOf(head, key, set)
                        }
                    } while (++index < layoutNodeCount)
                }
                // Both lists are cleared together, detached entries included, so the node and key
                // lists stay aligned for the next round.
                layoutNodes.clear()
                layoutNodeKeys.clear()
                val compatNodes = tracker.compatNodes
                val compatNodeCount = compatNodes.size
                val compatNodeKeys = tracker.compatNodeKeys
                if (compatNodeCount > 0) {
                    val content = compatNodes.content
                    var index = 0
                    do {
                        val node: ModifierNode = content[index] as BackwardsCompatNode
                        val key = compatNodeKeys.content[index] as ModifierLocalKey
                        if (node.isAttached) {
                            ModifierLocalTracker.invalidateConsumersOf(node, key, set)
                        }
                    } while (++index < compatNodeCount)
                }
                compatNodes.clear()
                compatNodeKeys.clear()
                for (node in set) {
                    node.D()
                }
            }
            8 -> {
                val delegate = (target as LayoutTreeNode).layoutDelegate
                // Only marks layout as pending, on the measure delegate and on the lookahead
                // delegate when one exists; no layout happens here.
                delegate.measureDelegate.layoutPending = true
                val lookahead = delegate.lookaheadDelegate
                if (lookahead != null) {
                    lookahead.layoutPending = true
                }
            }
            // Nothing happens when there is no parent coordinator.
            9 -> (target as Coordinator).parentCoordinator?.invalidate()
            // target is a one-argument function, and it is called with the coordinator's shared
            // scope.
            10 -> (target as (Any?) -> Any?).invoke(Coordinator.sharedScope)
            11 -> {
                val view = target as HostView
                val event = view.lastMotionEvent
                if (event != null) {
                    val actionMasked = event.actionMasked
                    // Only hover move and hover enter are replayed: the time is recorded and
                    // resendRunnable is posted so it runs later from the view's message queue.
                    if (actionMasked == MotionEvent.ACTION_HOVER_MOVE || actionMasked == MotionEvent.ACTION_HOVER_ENTER) {
                        view.lastEventTime = SystemClock.uptimeMillis()
                        view.post(view.resendRunnable)
                    }
                }
            }
            else -> (target as ResultHandler).success(null)
        }
    }

    override operator fun invoke(): Any? {
        var z = false
        when (kind) {
            0 -> {
                // Climbs through the ViewGroup ancestors and returns true at the first one whose
                // shouldDelayChildPressedState is true. It returns false once a parent that is not
                // a ViewGroup, including a null parent at the root, ends the climb.
                var view: View = target as View
                while (true) {
                    val parent = view.parent
                    if (parent !is ViewGroup) {
                        break
                    }
                    view = parent
                    if (parent.shouldDelayChildPressedState()) {
                        z = true
                        break
                    }
                }
                return z
            }
            // Returns the current value of mapState; a value that is not a Map makes the cast
            // throw.
            1 -> return (target as MapProvider).mapState.value as Map<*, *>
            2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 19 -> {
                dispatch()
                return Unit
            }
            // Returns a new WordBoundaries, after setting a word BreakIterator for the text
            // paint's locale over the layout text, with the text length as the end index.
            13 -> {
                WordBoundaries.EMPTY
                val host = target as ParagraphHost
                val textLocale: Locale = host.paragraphIntrinsics.textPaint.textLocale
                val sequence = host.layout.text
                val boundaries = WordBoundaries()
                val length = sequence.length
                if (sequence.length < 0) {
                    throw IllegalArgumentException("input start index is outside the CharSequence")
                }
                if (length < 0 || length > sequence.length) {
                    throw IllegalArgumentException("input end index is outside the CharSequence")
                }
                val wordInstance: BreakIterator = BreakIterator.getWordInstance(textLocale)
                Math.max(0, -50)
                Math.min(sequence.length, length + 50)
                wordInstance.setText(CharSequenceIterator(sequence, length))
                return boundaries
            }
            14 -> return LayoutHelper((target as TextLayoutHolder).layout)
            15 -> {
                // Gets the input method service from the context of the host view.
                val systemService = (target as InputMethodHost).view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                return systemService as InputMethodManager
            }
            // false is BaseInputConnection's fullEditor flag, so the connection is not a full
            // editor.
            16 -> return BaseInputConnection((target as InputConnectionHost).view, false)
            // Builds a provider over the owner with an S_2 factory and requests a V_2 stored under
            // the fixed key string.
            17 -> {
                val owner = target as f0_2
                val factory = S_2()
                return ModelProvider(owner, factory)
                    .get(V_2::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as V_2
            }
            // Joins three 32-bit parts with the high part first, as (high << 64) | (middle << 32)
            // | low; for example high 1, middle 0 and low 2 give 2^64 + 2.
            18 -> {
                val number = target as WideNumber
                return BigInteger.valueOf(number.high.toLong()).shiftLeft(32)
                    .or(BigInteger.valueOf(number.middle.toLong())).shiftLeft(32)
                    .or(BigInteger.valueOf(number.low.toLong()))
            }
            // Builds a log line from the MediaCodecInfo in the ref, giving both its name and its
            // toString form.
            20 -> {
                val encoder = target as Ref.ObjectRef<*>
                return "Find avc encoder returning: encoderName = " + (encoder.element as MediaCodecInfo).name +
                    ", encoderToString = " + encoder.element
            }
            21 -> {
                // Follows the same pattern as kind 15, here for the job scheduler service.
                val systemService = (target as JobSchedulerProvider).context.getSystemService(Context.JOB_SCHEDULER_SERVICE)
                return systemService as JobScheduler
            }
            22 -> return "readBytes(): file = " + (target as File).name
            // Decodes the stored bytes as UTF-8 JSON and fills values while holding its lock;
            // missing or empty content leaves values untouched. loadSignal is completed on every
            // path that returns normally, a parse failure included.
            23 -> {
                val storage = (target as PreferencesStore).storage
                val bytes = storage.readBytes(storage.file)
                val json: String? = if (bytes != null) String(bytes, Charsets.UTF_8) else null
                if (json != null && json.length != 0) {
                    val store = target as PreferencesStore
                    synchronized(store.values) {
                        try {
                            JsonSerialization.deserializeAndFillMap(json, store.values)
                        } catch (e: JSONException) {
                            // On a JSONException the values are reset, and the message is passed
                            // as a kind-24 callback, so the string is only built if the logger
                            // calls it.
                            store.resetValues()
                            SdkLogger.sinks
                            SdkLogger.log(8L, "Preferences", DispatchCallback(24, e))
                        }
                    }
                }
                (target as PreferencesStore).loadSignal.complete()
                return Unit
            }
            24 -> return "deserializeAndFillMap(): Failed to deserialize a String due to " +
                (target as JSONException).message + "!"
            25 -> return Pipeline(target as PipelineConfig)
            26 -> {
                InsetsWrapper.DEFAULT
                return InsetsWrapper(target as InsetsSource)
            }
            // Appends a fixed suffix to the host context's package name, so the resulting name is
            // different for each app.
            27 -> return (target as InvalidationHost).hostContext().packageName + ".flutter.share_provider"
            28 -> {
                val context: Context = (target as PluginHost).binding.context
                return ContextAdapter(context)
            }
            else -> return target
        }
    }
}
