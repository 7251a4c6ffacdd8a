package frame

import android.graphics.Bitmap

/**
 * A finished screenshot: the captured bitmap and when it was taken, in milliseconds.
 */
class Screenshot(val bitmap: Bitmap, val timeMillis: Long)
