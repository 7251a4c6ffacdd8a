// Stand-in for Flutter's string message codec: UTF-8 text.
package codecs

import java.nio.ByteBuffer

object TextMessageCodec {
    fun encodeMessage(message: String?): ByteBuffer? = message?.let { ByteBuffer.wrap(it.toByteArray()) }
}
