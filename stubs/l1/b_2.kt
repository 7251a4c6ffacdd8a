// Stand-in for DataStore's preferences delegate: a is the store's name.
package l1

class b_2(@JvmField val a: String)
