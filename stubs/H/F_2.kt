// Stand-in for Compose runtime's ComposerImpl: y is whether it skips, S skips to the group's end.
package H

/** Plain: no slot table is kept, so nothing is recomposed or skipped here. */
open class F_2 : m_2 {
    @JvmField var skipping: Boolean = false

    fun y(): Boolean = skipping

    fun S() {
        skipping = false
    }

    companion object {
        /** Recomposes with the given invalidations; plain, since no composition is held. */
        @JvmStatic fun b(composer: F_2, invalidations: Any?, content: Any?) {
        }
    }
}
