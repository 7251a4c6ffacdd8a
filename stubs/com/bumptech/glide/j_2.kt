// Stand-in for an ExoPlayer event dispatcher that the shrinker placed in Glide's package: holds its listener.
package com.bumptech.glide

/** Sends events to its listener c. */
class j_2(@JvmField val c: Any?)
