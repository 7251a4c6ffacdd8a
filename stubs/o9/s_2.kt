// Stand-in for DataStore's SimpleActor: d is its message queue.
package o9

class s_2(@JvmField val d: Any?)
