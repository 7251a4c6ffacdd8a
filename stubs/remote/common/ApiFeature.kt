// Stand-in for Play services' feature: a name and its version.
package remote.common

class ApiFeature(@JvmField val name: String, private val version: Long) {
    fun getVersion() = version
}
