// Stand-in for Firestore's ServerTimestampBehavior.
package app.documents

/** How server timestamps not yet set are read. */
enum class TimestampBehavior { NONE }
