// Stand-in for Compose UI's depth-sorted node set pieces and Firestore's text helper: a tree set, a map factory, string joining.
package nodes

import java.util.TreeSet

class SortedNodeSet(comparator: Comparator<Any?>) : TreeSet<Any?>(comparator)

object MapFactory : () -> Map<Any?, Any?> {
    override fun invoke(): Map<Any?, Any?> = LinkedHashMap()
}

object Texts {
    @JvmStatic
    fun concat(builder: StringBuilder, first: String?, second: String?): String = builder.append(first).append(second).toString()
}
