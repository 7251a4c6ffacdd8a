// Stand-in for Flutter's BasicMessageChannel.Reply: g takes the reply.
package pb

interface c_2 {
    fun g(message: Any?)
}
