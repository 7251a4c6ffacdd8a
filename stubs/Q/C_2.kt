// Stand-in for Compose runtime's SnapshotStateObserver: e is its read observer.
package Q

open class C_2(@JvmField val e: ((Any?) -> Any?)?)
