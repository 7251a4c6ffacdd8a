// Stand-in for an obfuscated library source: d is its data, b a value handed to the collector.
package D4

class g_2(@JvmField val d: Any?, @JvmField val b: Any?)
