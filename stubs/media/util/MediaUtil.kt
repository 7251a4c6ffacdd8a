// Stand-in for the media player's util: quiet closing and UTF-8 decoding.
package media.util

import java.io.Closeable
import java.io.IOException

object MediaUtil {
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            // closed quietly
        }
    }

    @JvmStatic
    fun fromUtf8Bytes(bytes: ByteArray): String = String(bytes, Charsets.UTF_8)
}
