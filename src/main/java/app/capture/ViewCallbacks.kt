package app.capture

/** The listeners that hear of root views added and removed: each is an attach.ViewAttachCallback. */
object ViewCallbacks {
    @JvmField
    val listeners = ArrayList<Any>()
}
