// Stand-in for a Flutter Pigeon helper: the error for a channel that could not be reached.
package fa

import app.channel.ChannelError

object PigeonUtils {
    @JvmStatic fun createConnectionError(channelName: String): Throwable =
        ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
}
