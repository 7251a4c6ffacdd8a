/*
 * Runs one of two tasks chosen by mode: grouping entries into ordered sets, or waking a
 * Recomposer's waiting frame-clock awaiter. Grouping returns the new HashMap. The awaiter path
 * returns Unit, or throws when the Recomposer is shutting down.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda

/**
 * Mode 0 groups the entries of an [EntryGroup] by their key; any other mode resumes the frame awaiter
 * of a [Recomposer].
 */
class CompositionTask(val mode: Int, val target: Any?) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val result = HashMap<Any, LinkedHashSet<Entry>>()
                val content = target as EntryGroup
                val size = content.entries.size
                var i = 0
                while (i < size) {
                    val entry = content.entries[i] as Entry
                    val composition = entry.composition
                    val groupId = entry.groupId
                    // Entries with the same groupId but different compositions get separate sets,
                    // because the key then joins both values. Without a composition, the groupId
                    // alone is the key.
                    val key: Any =
                        if (composition != null) {
                            JoinedKey(groupId, entry.composition)
                        } else {
                            groupId
                        }
                    var set = result[key]
                    if (set == null) {
                        // The LinkedHashSet keeps entries in the order they appear in the group.
                        set = LinkedHashSet()
                        result[key] = set
                    }
                    set.add(entry)
                    i++
                }
                result
            }

            else -> {
                val queue = target as Recomposer
                val awaiter =
                    synchronized(queue.data) {
                        // The awaiter is taken under the lock on queue.data before the state
                        // check. On shutdown it is therefore taken but never resumed, and the
                        // cancellation carries closeCause as its cause.
                        val awaiter = queue.takeAwaiter()
                        if ((queue.state.value as QueueState) <= QueueState.ShuttingDown) {
                            val cause = queue.closeCause
                            val error: Throwable =
                                CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                            error.initCause(cause)
                            throw error
                        }
                        awaiter
                    }
                // Resuming happens after the lock is released. A null awaiter means nothing was
                // waiting, and nothing is resumed.
                awaiter?.resume(Unit)
                Unit
            }
        }
    }
}
