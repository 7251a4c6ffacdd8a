// Stand-in for Compose runtime's TransparentObserverMutableSnapshot: a mutable snapshot that adds observers.
package Q

class L_2(
    previous: d_2?,
    readObserver: ((Any?) -> Any?)?,
    @JvmField val writeObserver: ((Any?) -> Any?)?,
    @JvmField val mergeParentObservers: Boolean,
    @JvmField val ownsPreviousSnapshot: Boolean,
) : d_2(previous, readObserver)
