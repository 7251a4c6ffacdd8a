package app.http.model

/** One query-string pair, appended to the request's URL. */
data class QueryParam(val name: String, val value: String)
