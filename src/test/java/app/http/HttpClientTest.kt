/*
 * Tests HttpClient against an in-process JDK HttpServer listening on loopback. One handler records
 * each request's path, headers, UTF-8 body and handling thread. It then replies with replyCode, a
 * body of "reply" plus the code, and an X-Reply header. Result turns the callback into a future,
 * so each test blocks for up to 20 s on the response or the exception. The tests cover plain
 * posts, refused connections, error codes, and multipart uploads that HttpRequestTask builds on
 * the client's executor.
 */
package app.http

import app.http.model.HttpHeader
import app.http.model.HttpResponse
import app.http.model.QueryParam
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

class HttpClientTest {
    private class Request(val path: String, val headers: Map<String, List<String>>, val body: String, val thread: String)

    /**
     * Port 0 lets the system pick a free port, and url reads the chosen port after binding. A
     * backlog of 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * The server's handler thread appends to this list. Tests read it only after the callback's
     * future completes.
     */
    private var requests = mutableListOf<Request>()
    private var replyCode = 200
    private val url get() = "http://127.0.0.1:${server.address.port}/upload"

    init {
        // The context on "/" matches every path, including "/upload" with its query string.
        server.createContext("/") { exchange ->
            requests += Request(
                exchange.requestURI.toString(), exchange.requestHeaders,
                exchange.requestBody.readBytes().toString(Charsets.UTF_8), Thread.currentThread().name
            )
            val reply = "reply $replyCode".toByteArray()
            exchange.responseHeaders.add("X-Reply", "yes")
            // The declared length equals the reply's byte count, so the client can read the body
            // to its end. Error codes get a body as well.
            exchange.sendResponseHeaders(replyCode, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        // JUnit makes a new instance for each test, so each test gets its own started server,
        // which stop shuts down without delay.
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    /** Completes with the response, or with the failure. */
    private class Result : HttpCallback {
        // The future holds either an HttpResponse or an Exception, and tests cast the result by
        // what they expect.
        val done = CompletableFuture<Any>()
        var thread: String? = null
        // The thread name is recorded before complete. A test that reads it after get() therefore
        // sees it.
        override fun onSuccess(response: HttpResponse) { thread = Thread.currentThread().name; done.complete(response) }
        override fun onFailed(e: Exception) { done.complete(e) }
        fun get(): Any = done.get(20, TimeUnit.SECONDS)
    }

    @Test
    fun postSendsUtf8BodyWithHeadersOnTheWorkerThread() {
        val result = Result()
        HttpClient().post(url, listOf(HttpHeader("X-Key", "k1")), "héllo", result)
        val response = result.get() as HttpResponse
        assertEquals(200, response.code)
        assertEquals("reply 200", String(response.body))
        // The server sent X-Reply, but the response's header map is read with a lowercase key.
        assertEquals(listOf("yes"), response.headers["x-reply"])
        assertEquals("HttpClient", result.thread)
        val request = requests.single()
        assertEquals("héllo", request.body)
        assertEquals("k1", request.headers.getFirst("X-Key"))
        // Content-Length counts bytes, not characters: "héllo" is 6 bytes in UTF-8 because é takes
        // two.
        assertEquals("héllo".toByteArray().size.toString(), request.headers.getFirst("Content-Length"))
    }

    @Test
    fun refusedConnectionFails() {
        val port = server.address.port
        // Stopping the server leaves its port with no listener, so the post must end in onFailed.
        server.stop(0)
        val result = Result()
        HttpClient().post("http://127.0.0.1:$port/", emptyList(), "x", result)
        assertTrue(result.get() is Exception)
    }

    @Test
    fun errorRepliesAreReadFromTheErrorStream() {
        for (code in listOf(400, 401, 500)) {
            // The handler reads replyCode each time a request arrives, so one server serves every
            // code in the loop.
            replyCode = code
            val result = Result()
            HttpClient().post(url, emptyList(), "x", result)
            val response = result.get() as HttpResponse
            assertEquals(code, response.code)
            // Replies of 400 and above still deliver their body, which the client must read in
            // place of the normal stream.
            assertEquals("reply $code", String(response.body))
        }
    }

    @Test
    fun multipartFormSendsEachPartBetweenBoundaries() {
        val file = File.createTempFile("part", ".bin").apply { writeText("file-bytes"); deleteOnExit() }
        val client = HttpClient()
        val result = Result()
        val parts = listOf("name" to "value", "upload" to file)
        // The task is submitted straight to the client's executor with two form parts, a header,
        // the url and two query parameters.
        client.executor.submit(HttpRequestTask(parts, result, arrayListOf(HttpHeader("X-Key", "k1")), client, url, listOf(QueryParam("a", "1"), QueryParam("b", "x y"))))
        assertEquals(200, (result.get() as HttpResponse).code)
        val request = requests.single()
        // The query is form-encoded, so the space in "x y" becomes '+'.
        assertEquals("/upload?a=1&b=x+y", request.path)
        val boundary = request.headers.getFirst("Content-Type")!!.substringAfter("multipart/form-data; boundary=")
        assertEquals(request.body.toByteArray().size.toString(), request.headers.getFirst("Content-Length"))
        // Each part opens with "--" and the boundary, then its headers, a blank line, its content
        // and CRLF. The file part adds its filename and an octet-stream type, and "--boundary--"
        // closes the body.
        assertEquals(
            "--$boundary\r\nContent-Disposition: form-data; name=\"name\"\r\n\r\nvalue\r\n" +
                "--$boundary\r\nContent-Disposition: form-data; name=\"upload\"; filename=\"${file.name}\"\r\n" +
                "Content-Type: application/octet-stream\r\n\r\nfile-bytes\r\n--$boundary--\r\n",
            request.body
        )
    }

    @Test
    fun multipartWithMissingFileFailsAndSendsNothing() {
        val client = HttpClient()
        val result = Result()
        client.executor.submit(HttpRequestTask(listOf("upload" to File("/no/such/file")), result, arrayListOf(), client, url, emptyList()))
        // The missing file reaches onFailed as FileNotFoundException.
        assertTrue(result.get() is java.io.FileNotFoundException)
        // No request reaches the server, because the failure happens before anything is sent.
        assertNull(requests.firstOrNull())
    }

    /**
     * Matches header names without regard to case, so the asserts do not depend on how the
     * server's header map cases its keys.
     */
    private fun Map<String, List<String>>.getFirst(name: String) = entries.firstOrNull { it.key.equals(name, true) }?.value?.first()
}
