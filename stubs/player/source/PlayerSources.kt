// Stand-in for the older media player's data sources: the newer player's, and a spec that can be copied with another URI.
package player.source

import android.net.Uri
import media.source.BadResponseCodeException
import media.source.CountingSource
import media.source.RequestSpec
import media.source.Source
import media.source.SourceFactory
import media.source.SpecBuilder

interface PlayerSource : Source

interface PlayerSourceFactory : SourceFactory {
    override fun createSource(): PlayerSource
}

class PlayerCountingSource(upstream: PlayerSource) : CountingSource(upstream)

class PlayerRequestSpec(
    uri: Uri, uriPositionOffset: Long, httpMethod: Int, httpBody: ByteArray?, httpRequestHeaders: Map<*, *>,
    position: Long, length: Long, key: String?, flags: Int, customData: Any?
) : RequestSpec(uri, uriPositionOffset, httpMethod, httpBody, httpRequestHeaders, position, length, key, flags, customData) {
    fun buildUpon() = SpecBuilder(this)
}

class PlayerBadResponseException(responseCode: Int, headerFields: Map<String, List<String>>?) :
    BadResponseCodeException(responseCode, headerFields)
