// Stand-in for webview_flutter's WebViewClient proxy and its Pigeon API.
package app.channel

import android.webkit.HttpAuthHandler
import android.webkit.WebView

/** The proxy of a WebViewClient; api sends its events to Dart. */
class WebClientBridge(@JvmField val api: Api) {
    /** The Pigeon API of the proxy. */
    interface Api {
        fun onHttpAuthRequest(
            client: WebClientBridge,
            view: WebView,
            handler: HttpAuthHandler,
            host: String,
            realm: String,
            reply: ReplyHandler
        )
    }
}
