// Stand-in for kotlinx.collections.immutable's trie index helper: the 5-bit slot of an index at a level.
package app.trie

object TrieBits {
    fun indexSegment(index: Int, shift: Int): Int = (index shr shift) and 31
}
