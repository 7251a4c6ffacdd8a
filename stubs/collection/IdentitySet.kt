// Stand-in for Compose's identity array int map: parallel arrays of values and their int keys.
package collection

class IdentitySet(capacity: Int = 4) {
    var size = 0
    var values = arrayOfNulls<Any?>(capacity)
    var keys = IntArray(capacity)
}
