// Stand-in for the older media player's util: the SDK level, and the newer player's quiet closing and UTF-8 decoding.
package player.util

import android.os.Build
import java.io.Closeable
import media.util.MediaUtil

object PlayerUtil {
    @JvmField val sdkInt = Build.VERSION.SDK_INT

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) = MediaUtil.closeQuietly(closeable)

    @JvmStatic
    fun fromUtf8Bytes(bytes: ByteArray) = MediaUtil.fromUtf8Bytes(bytes)
}
