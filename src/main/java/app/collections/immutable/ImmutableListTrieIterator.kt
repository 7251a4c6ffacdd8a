package app.collections.immutable

import app.trie.TrieBits
import java.util.NoSuchElementException

internal class ImmutableListTrieIterator<E>(
    root: Array<Any?>, index: Int, size: Int, @JvmField var height: Int
) : IndexedListIterator<E>(index, size) {
    // Nodes from the root down to the current leaf, one per trie level.
    @JvmField
    var path = arrayOfNulls<Any>(height)

    @JvmField
    var atEnd = index == size

    init {
        path[0] = root
        // At the end position the path is built for the last element, so previous() can read it
        // right after clearing atEnd without descending again.
        fillPath(index - if (atEnd) 1 else 0, 1)
    }

    fun currentElement(): E {
        // The low 5 bits pick the slot in a 32-wide leaf; index 37 reads slot 5.
        val leafIndex: Int = index and 0x1f
        return (path[height - 1] as Array<E>)[leafIndex]
    }

    // Descends from fromLevel to the leaf level, following the 5-bit segments of index.
    fun fillPath(index: Int, fromLevel: Int) {
        var level: Int = fromLevel
        // At the leaf level (height - 1) the shift is 5, so the parent picks the leaf with bits 5
        // to 9.
        var shift: Int = (height - level) * 5
        while (level < height) {
            path[level] = (path[level - 1] as Array<Any?>)[TrieBits.indexSegment(index, shift)]
            level += 1
            shift -= 5
        }
    }

    // Rebuilds the lower part of the path after the index crossed a leaf boundary.
    fun realignPath(bias: Int) {
        var shift = 0
        while (TrieBits.indexSegment(index, shift) == bias) {
            shift += 5
        }
        if (shift > 0) {
            // Each trailing segment equal to bias is one more level whose node changed. For index
            // 32 going forward, segment 0 is 0 and segment 1 is 1, so only the leaf level is
            // refilled.
            fillPath(index, height - 1 - shift / 5 + 1)
        }
    }

    override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val element: E = currentElement()
        // Reaching size leaves the path on the last leaf, because no element exists past it.
        if (++index == size) {
            atEnd = true
        } else {
            realignPath(0)
        }
        return element
    }

    override fun previous(): E {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        index--
        if (atEnd) {
            atEnd = false
        } else {
            realignPath(31)
        }
        return currentElement()
    }

}
