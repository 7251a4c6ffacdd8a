// Stand-in for the Facebook Android SDK's crash shield: a class that threw is disabled from then on.
package app.safety

import java.util.Collections
import java.util.WeakHashMap

/** Remembers the classes whose code threw, so that their guarded code is skipped afterwards. */
object ErrorHandler {
    private val disabled: MutableSet<Class<*>> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun isDisabled(owner: Class<*>): Boolean = synchronized(disabled) { owner in disabled }

    @JvmStatic
    fun report(owner: Class<*>, t: Throwable) {
        synchronized(disabled) { disabled.add(owner) }
    }
}
