// Stand-in for kotlinx-coroutines' CoroutineScope factory under its renamed name: hands on to it.
package runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object Scopes {
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
