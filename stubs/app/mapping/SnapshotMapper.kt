// Stand-in for FlutterFire's snapshot parser: there is no snapshot format here, so it maps nothing.
package app.mapping

import app.documents.TimestampBehavior

/** Turns a document snapshot into its Pigeon message. */
object SnapshotMapper {
    @JvmStatic
    fun toMessage(snapshot: Any?, behavior: TimestampBehavior): Any? =
        throw UnsupportedOperationException("no Firestore snapshots here")
}
