// Stand-in for Flutter's MethodChannel: there is no Dart side here, so it only keeps the last call.
package app.plugin

/** A method channel; call records the method, its arguments and the reply that would get the answer. */
class PluginChannel(@JvmField val name: String) {
    @JvmField var lastMethod: String? = null
    @JvmField var lastArguments: Any? = null
    @JvmField var lastReply: Any? = null

    fun call(method: String, arguments: Any?, reply: Any?) {
        lastMethod = method
        lastArguments = arguments
        lastReply = reply
    }
}
