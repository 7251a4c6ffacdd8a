// Stand-in for Flutter's binary messenger: sends encoded messages on a named channel.
package engine

import java.nio.ByteBuffer

interface Messenger {
    fun send(channel: String, message: ByteBuffer?)
}
