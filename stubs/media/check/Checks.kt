// Stand-in for the media player's assertions: the state check.
package media.check

object Checks {
    @JvmStatic
    fun <T> checkStateNotNull(value: T?, message: String): T = value ?: throw IllegalStateException(message)
}
