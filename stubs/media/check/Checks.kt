// Stand-in for the media player's assertions: state and argument checks.
package media.check

object Checks {
    @JvmStatic
    fun <T> checkStateNotNull(value: T?, message: String): T = value ?: throw IllegalStateException(message)

    @JvmStatic
    fun checkArgument(expression: Boolean) = require(expression)
}
