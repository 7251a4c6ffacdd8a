// Stand-in for a Glide class merged with others under one kind field; it holds what it is given.
package b3

/** Holds the kind that picks its body and the object it wraps. */
class B_2(@JvmField val kind: Int, @JvmField val target: Any?)
