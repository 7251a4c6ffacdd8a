package multipart

import java.io.File
import java.io.OutputStream

/**
 * Writes a multipart/form-data body. Each part is a name paired with its value: a String, a
 * ByteArray, or a File whose bytes are sent under its file name. A missing file throws
 * FileNotFoundException.
 */
object MultipartWriter {
    fun write(stream: OutputStream, parts: List<*>, boundary: String) {
        for (part in parts) {
            val (name, value) = part as Pair<*, *>
            stream.write("--$boundary\r\nContent-Disposition: form-data; name=\"$name\"".toByteArray())
            when (value) {
                is File -> {
                    stream.write("; filename=\"${value.name}\"\r\nContent-Type: application/octet-stream\r\n\r\n".toByteArray())
                    value.inputStream().use { it.copyTo(stream) }
                }
                is ByteArray -> {
                    stream.write("\r\nContent-Type: application/octet-stream\r\n\r\n".toByteArray())
                    stream.write(value)
                }
                else -> stream.write("\r\n\r\n$value".toByteArray())
            }
            stream.write("\r\n".toByteArray())
        }
        stream.write("--$boundary--\r\n".toByteArray())
    }
}
