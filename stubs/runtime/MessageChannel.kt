// Stand-in for Flutter's basic message channel: encodes a message and hands it to the messenger under the channel's name.
package runtime

import codecs.TextMessageCodec
import engine.Messenger

class MessageChannel(val messenger: Messenger, val name: String, val codec: TextMessageCodec, val taskQueue: Any?) {
    fun send(message: String?, reply: Any?) = messenger.send(name, codec.encodeMessage(message))
}
