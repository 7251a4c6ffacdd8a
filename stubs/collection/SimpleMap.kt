// Stand-in for the simple array map of the support collections: a hash map.
package collection

class SimpleMap : HashMap<Any?, Any?>()
