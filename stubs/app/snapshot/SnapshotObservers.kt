// Stand-ins for Compose runtime's SnapshotStateObserver and its per-callback scope maps.
package app.snapshot

import app.collection.ObjectVector

/** Compose's ObservedScopeMap: the changed values waiting for onChanged. */
class ObservedScopes(@JvmField val onChanged: (Any?) -> Any?) {
    @JvmField val pendingChanges = ArrayList<Any?>()
}

/** Compose's SnapshotStateObserver: its scope maps, and whether they are being notified. */
class SnapshotObserver {
    @JvmField val scopeMaps = ObjectVector(arrayOfNulls<Any?>(16))
    @JvmField var isProcessing = false

    companion object {
        /** Plain: no applied snapshot changes are queued here, so there is nothing to drain. */
        @JvmStatic fun drainChanges(observer: SnapshotObserver): Boolean = false
    }
}
