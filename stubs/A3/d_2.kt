// Stand-in for Glide's BitmapPool.
package A3

/** A pool of bitmaps. */
interface d_2
