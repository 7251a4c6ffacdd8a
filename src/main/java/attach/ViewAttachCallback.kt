package attach

import android.view.View

/** Hears root views being added to the window manager and removed from it. */
interface ViewAttachCallback {
    fun onViewAttached(view: View)

    fun onViewDetached(view: View)
}
