// Stand-in for Glide's StandardGifDecoder: holds the GIF data.
package v3

/** A GIF decoder over its raw data. */
class e_2(@JvmField val d: java.nio.ByteBuffer)
