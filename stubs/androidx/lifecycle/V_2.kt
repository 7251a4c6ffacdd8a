// Stand-in for AndroidX Lifecycle's SavedStateHandlesVM: the saved-state handles by key.
package androidx.lifecycle

class V_2 {
    @JvmField val handles = LinkedHashMap<String, Any?>()
}
