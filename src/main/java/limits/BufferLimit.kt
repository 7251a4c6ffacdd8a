/*
 * Returns 32 shl 20, which is 33,554,432, on every call.
 */
package limits

class BufferLimit : Function0<Int> {

  override fun invoke(): Int {
    return 32 shl 20
  }

  companion object {
    val instance = BufferLimit()
  }
}
