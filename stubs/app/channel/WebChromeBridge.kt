// Stand-in for webview_flutter's WebChromeClient proxy.
package app.channel

/** The proxy of a WebChromeClient. */
class WebChromeBridge
