/*
 * Sends HTTP POST requests over HttpURLConnection and reports each result through an HttpCallback.
 * post encodes the body as UTF-8 and queues an HttpRequestTask on a background thread. That task
 * calls send, which writes the body and reads the status, headers and bytes into an HttpResponse.
 */
package app.http

import app.http.model.HttpHeader
import app.http.model.HttpResponse
import app.http.model.QueryParam
import executors.submitTask
import threading.NamedThreadFactory
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

class HttpClient {

    /**
     * There is one worker thread, so queued requests run one after another in the order they were
     * submitted.
     */
    val executor = Executors.newSingleThreadExecutor(NamedThreadFactory("HttpClient", 1))

    /**
     * Blocks the calling thread until the response has been read, then reports through callback.
     */
    fun send(
        url: String,
        queryParams: List<QueryParam>,
        headers: List<HttpHeader>,
        callback: HttpCallback,
        writer: (BufferedOutputStream) -> Unit
    ) {
        // For example, url "u" with params (q, "a b") and (n, "1") gives "u?q=a+b&n=1"; with no
        // params the url is left unchanged.
        val requestUrl = buildString {
            append(url)
            if (queryParams.isNotEmpty()) append('?')
            queryParams.forEachIndexed { i: Int, it ->
                append(URLEncoder.encode(it.name))
                append('=')
                append(URLEncoder.encode(it.value))
                if (i != queryParams.lastIndex) append('&')
            }
        }

        val connection = URL(requestUrl).openConnection() as HttpURLConnection
        headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        // Both timeouts are 15 seconds, given in milliseconds.
        connection.connectTimeout = 15_000
        connection.readTimeout = 15_000
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.doInput = true

        val response: HttpResponse
        try {
            val outputStream = connection.outputStream.buffered()
            writer(outputStream)
            outputStream.flush()

            // Reading the status code completes the exchange once the body has been flushed.
            val responseCode = connection.responseCode
            // A 204 response gets an empty body, and neither stream is touched.
            val responseBody = if (responseCode == HttpURLConnection.HTTP_NO_CONTENT)
                ByteArray(0)
            else {
                // Codes below 400 are read from inputStream, and 400 and up from errorStream.
                val stream = if (responseCode in 0..<HttpURLConnection.HTTP_BAD_REQUEST)
                    connection.inputStream.buffered()
                else
                    connection.errorStream.buffered()
                // The initial capacity is at least DEFAULT_BUFFER_SIZE, and larger if more bytes
                // are already available.
                val baos = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, stream.available()))
                stream.copyTo(baos)
                baos.toByteArray()
            }

            response = HttpResponse(connection.responseCode, ga.a_2.c(connection.headerFields), responseBody)
        } catch (e: Exception) {
            // Any exception while writing or reading is reported here, and onSuccess is skipped.
            callback.onFailed(e)
            return
        }
        callback.onSuccess(response)
    }

    fun post(
        url: String,
        headers: List<HttpHeader>,
        body: String,
        callback: HttpCallback
    ) {
        // Returns at once; the request runs later on executor.
        executor.submitTask(HttpRequestTask(headers, body.toByteArray(Charsets.UTF_8), this, url, callback))
    }
}
