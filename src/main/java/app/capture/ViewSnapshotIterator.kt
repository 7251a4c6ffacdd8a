package app.capture

/** Walks the root views of a ViewSnapshot in order. */
class ViewSnapshotIterator(snapshot: ViewSnapshot) : Iterator<Any?> {
    private val views = snapshot.views.iterator()

    override fun hasNext(): Boolean = views.hasNext()

    override fun next(): Any? = views.next()
}
