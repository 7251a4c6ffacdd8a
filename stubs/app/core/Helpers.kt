// Stand-in for the small library helpers that app/core calls: lazy values, stream reads, argument checks, the frame clock key, node order.
package app.core

import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.CoroutineContext
import nodes.TreeNode

object CommonUtils {
    @JvmStatic
    fun lazyValue(initializer: () -> Any?): Lazy<Any?> = kotlin.lazy(initializer)

    @JvmStatic
    fun checkNotEmpty(text: String?): String {
        require(!text.isNullOrEmpty()) { "Given String is empty or null" }
        return text
    }
}

object StreamUtils {
    @JvmStatic
    @Throws(IOException::class)
    fun toByteArray(input: InputStream): ByteArray = input.readBytes()
}

object FrameClockKeys {
    @JvmField
    val KEY = object : CoroutineContext.Key<CoroutineContext.Element> {}
}

/** The composable lambdas that Constants registers; none is given here. */
object LambdaSingletons {
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
}

/** Orders tree nodes by depth, then by identity. */
class MultiComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val byDepth = (a as TreeNode).depth.compareTo((b as TreeNode).depth)
        return if (byDepth != 0) byDepth else System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }
}
