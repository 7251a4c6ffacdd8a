// Stand-in for Crashlytics' custom keys store: at most maxEntries keys; a set that changes nothing is refused.
package keys

class KeyValueStore(private val maxEntries: Int) {
    @JvmField
    val entries = HashMap<String, String>()

    @Synchronized
    fun set(key: String, value: String): Boolean {
        if (entries[key] == value || (key !in entries && entries.size >= maxEntries)) return false
        entries[key] = value
        return true
    }
}
