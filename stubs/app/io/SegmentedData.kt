// Stand-in for Okio's SegmentedByteString: segments and their directory of end offsets.
package app.io

/** The byte arrays of a segmented string and, for each, the offset at which it ends. */
class SegmentedData(@JvmField val segments: Array<ByteArray>, @JvmField val directory: IntArray)
