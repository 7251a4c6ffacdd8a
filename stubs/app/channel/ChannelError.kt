// Stand-in for a Flutter Pigeon FlutterError: an error code, a message and details from the other side.
package app.channel

class ChannelError(@JvmField val code: String, override val message: String, @JvmField val details: String?) : Throwable(message)
