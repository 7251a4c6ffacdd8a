// Stand-in for Glide's Resource: holds one value.
package z3

/** A resource that holds the value it is given. */
class D_2<T>(private val value: T) {
    fun get(): T = value
}
