package app.http.model

/** One request header, a name and its value. */
data class HttpHeader(val name: String, val value: String)
