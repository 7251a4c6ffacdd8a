// Stand-in for Firestore's database id and settings: hold what they are given.
package store

data class DatabaseId(val projectId: String, val database: String)

class StoreConfig(val host: String, val sslEnabled: Boolean)
