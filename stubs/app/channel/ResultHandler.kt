// Stand-in for Flutter's MethodChannel.Result: success answers a call.
package app.channel

interface ResultHandler {
    fun success(result: Any?)
}
