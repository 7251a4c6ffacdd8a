// Stand-in for Kotlin's Map.Entry under another name: key and value.
package app.common

/** kotlin.collections.Map.Entry. */
typealias KeyValuePair<K, V> = Map.Entry<K, V>
