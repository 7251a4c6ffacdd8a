/*
 * Unit of work for HttpClient's executor that turns either a raw byte array or a list of multipart
 * parts into a POST through client.send. It prepends a length header and, for multipart, a
 * content-type header. The constructor used fixes mode, and invoke branches on it.
 */
package app.http

import app.http.model.HttpHeader
import app.http.model.QueryParam
import multipart.MultipartWriter
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.util.UUID

class HttpRequestTask : () -> Unit {
    // 0: raw byte body, 1: multipart form body
    private val mode: Int
    private val headers: List<HttpHeader>
    private val body: ByteArray?
    private val parts: List<*>?
    private val queryParams: List<QueryParam>
    private val client: HttpClient
    private val url: String
    private val callback: HttpCallback

    /**
     * Raw-body form used by HttpClient.post; query parameters are always empty here.
     */
    constructor(
        headers: List<HttpHeader>,
        body: ByteArray,
        client: HttpClient,
        url: String,
        callback: HttpCallback
    ) {
        this.mode = 0
        this.headers = headers
        this.body = body
        this.parts = null
        this.queryParams = emptyList()
        this.client = client
        this.url = url
        this.callback = callback
    }

    /**
     * Multipart form: body stays null, and parts are encoded only when invoke runs.
     */
    constructor(
        parts: List<*>,
        callback: HttpCallback,
        headers: ArrayList<HttpHeader>,
        client: HttpClient,
        url: String,
        queryParams: List<QueryParam>
    ) {
        this.mode = 1
        this.parts = parts
        this.callback = callback
        this.headers = headers
        this.client = client
        this.url = url
        this.queryParams = queryParams
        this.body = null
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                val bytes = body!!
                client.send(
                    url,
                    queryParams,
                    listOf(HttpHeader("Content-Length", bytes.size.toString())) + headers,
                    callback
                ) { it.write(bytes) }
            }
            else -> {
                val boundary = UUID.randomUUID().toString()
                // The whole multipart body is buffered in memory so that Content-Length can be
                // sent up front.
                val stream = ByteArrayOutputStream()
                try {
                    MultipartWriter.write(stream, parts!!, boundary)
                } catch (e: FileNotFoundException) {
                    callback.onFailed(e)
                    return
                }
                client.send(
                    url,
                    queryParams,
                    listOf(
                        HttpHeader("Content-Type", "multipart/form-data; boundary=$boundary"),
                        HttpHeader("Content-Length", stream.size().toString())
                    ) + headers,
                    callback
                ) { stream.writeTo(it) }
            }
        }
    }
}
