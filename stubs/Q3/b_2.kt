// Stand-in for Glide's ByteBufferUtil.
package Q3

import java.io.File
import java.io.RandomAccessFile

/** ByteBufferUtil.toFile. */
object b_2 {
    /** Writes the remaining bytes of buffer to file and rewinds buffer. */
    @JvmStatic
    fun b(buffer: java.nio.ByteBuffer, file: File) {
        buffer.position(0)
        RandomAccessFile(file, "rw").use { raf ->
            raf.channel.use { channel ->
                channel.write(buffer)
                channel.force(false)
            }
        }
        buffer.position(0)
    }
}
