// Stand-in for OkHttp's disk LRU cache: keeps no files, so finishing an edit changes nothing.
package okdisk

class EntryCache {
    fun completeEdit(editor: Any?, success: Boolean) {}
}
