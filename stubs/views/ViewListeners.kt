// Stand-in for Compose UI's pooling-container listener holder: one listener list per view.
package views

import android.view.View
import java.util.WeakHashMap

class ViewListeners {
    val listeners = ArrayList<Any?>()

    companion object {
        private val holders = WeakHashMap<View, ViewListeners>()

        fun forView(view: View): ViewListeners = synchronized(holders) { holders.getOrPut(view) { ViewListeners() } }
    }
}
