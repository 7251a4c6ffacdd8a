package app.http.model

/** A finished request: its status code, its headers by name (case ignored) and its body. */
class HttpResponse(val code: Int, val headers: Map<String, List<String>>, val body: ByteArray)
