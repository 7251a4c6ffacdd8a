// Stand-in for the disk LRU cache of an image loader and its entries: hold the directory, value count and entry state.
package disk

import java.io.File

class DiskCache(@JvmField val directory: File, @JvmField val valueCount: Int) {
    companion object {
        /** The journal and the renaming of dirty files are the cache's own; the stand-in keeps neither. */
        @JvmStatic
        fun completeEdit(cache: DiskCache, editor: Any?, success: Boolean) {}
    }
}

class CacheEntry(@JvmField val files: Array<File>) {
    @JvmField var currentEditor: Any? = null
    @JvmField var readable = false
}
