// Stand-in for AndroidX Lifecycle's ViewModelStoreOwner: store keeps its models by key.
package androidx.lifecycle

open class f0_2 {
    @JvmField val store = HashMap<String, Any>()
}
