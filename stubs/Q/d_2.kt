// Stand-in for Compose runtime's MutableSnapshot.
package Q

open class d_2(parent: j_2?, readObserver: ((Any?) -> Any?)?) : j_2(parent, readObserver)
