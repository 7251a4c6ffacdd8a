// Stand-in for the media player's data sources: a source reads what a request spec names; the counting source passes reads on and keeps the last URI.
package media.source

import android.net.Uri
import java.io.IOException
import java.io.InputStream
import player.source.PlayerRequestSpec

interface Source {
    @Throws(IOException::class)
    fun open(spec: RequestSpec): Long

    @Throws(IOException::class)
    fun read(buffer: ByteArray, offset: Int, length: Int): Int

    @Throws(IOException::class)
    fun close()

    fun getResponseHeaders(): Map<String, List<String>>
}

interface SourceFactory {
    fun createSource(): Source
}

interface HttpSourceFactory : SourceFactory

open class CountingSource(@JvmField val upstream: Source) : Source by upstream {
    @JvmField var lastOpenedUri: Uri = Uri.EMPTY

    override fun open(spec: RequestSpec): Long {
        lastOpenedUri = spec.uri
        return upstream.open(spec)
    }
}

open class RequestSpec(
    @JvmField val uri: Uri, @JvmField val uriPositionOffset: Long, @JvmField val httpMethod: Int,
    @JvmField val httpBody: ByteArray?, @JvmField val httpRequestHeaders: Map<*, *>, @JvmField val position: Long,
    @JvmField val length: Long, @JvmField val key: String?, @JvmField val flags: Int, @JvmField val customData: Any?
)

/** Copies a spec with another URI. */
class SpecBuilder(private val spec: RequestSpec) {
    @JvmField var uri: Uri = spec.uri

    fun build() = PlayerRequestSpec(
        uri, spec.uriPositionOffset, spec.httpMethod, spec.httpBody, spec.httpRequestHeaders, spec.position,
        spec.length, spec.key, spec.flags, spec.customData
    )
}

open class BadResponseCodeException(@JvmField val responseCode: Int, @JvmField val headerFields: Map<String, List<String>>?) :
    IOException("Response code: $responseCode")

/** Reads a source as a stream; the source is opened on the first read. */
class SourceInputStream(private val source: Source, private val spec: RequestSpec) : InputStream() {
    private var opened = false

    override fun read(): Int {
        val one = ByteArray(1)
        return if (read(one, 0, 1) == -1) -1 else one[0].toInt() and 0xff
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (!opened) {
            source.open(spec)
            opened = true
        }
        return source.read(buffer, offset, length)
    }

    override fun close() = source.close()
}
