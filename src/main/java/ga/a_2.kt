package ga

import java.util.TreeMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

/** Turns a connection's header fields into a map by header name, case ignored; the status line's null key is left out. */
object a_2 {
    fun c(headerFields: Map<String?, List<String>>): Map<String, List<String>> {
        val headers = TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER)
        headerFields.forEach { (name, values) -> if (name != null) headers[name] = values }
        return headers
    }

    /** Hands an exception no one caught to the context's handler, as kotlinx does. */
    @OptIn(InternalCoroutinesApi::class)
    fun W(context: CoroutineContext, exception: Throwable) = handleCoroutineException(context, exception)
}
