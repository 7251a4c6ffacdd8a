// Stand-in for Glide's FactoryPools.Factory.
package R3

/** Creates a new pooled object. */
interface a_2 {
    fun newList(): Any
}
