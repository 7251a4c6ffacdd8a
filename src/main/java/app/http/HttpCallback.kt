package app.http

import app.http.model.HttpResponse

/** Hears how a request ended: a reply of any code, or a failure before one was read. */
interface HttpCallback {
    fun onSuccess(response: HttpResponse)

    fun onFailed(e: Exception)
}
