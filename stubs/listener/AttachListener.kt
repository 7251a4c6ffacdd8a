// Stand-in for Compose UI's attach-state listener of a composition strategy: a view attach-state listener.
package listener

import android.view.View

interface AttachListener : View.OnAttachStateChangeListener
