// Stand-in for a webview_flutter reply lambda merged with others under a kind; it holds the kind.
package app.channel

/** The reply of a call to Dart; kind picks its body. */
class ReplyHandler(@JvmField val kind: Int)
