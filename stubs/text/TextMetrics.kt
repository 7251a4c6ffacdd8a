// Stand-in for Compose UI text's layout intrinsics: holds the lazy boring metrics it is given.
package text

class TextMetrics(val boringMetrics: Lazy<Any?>)
