// Stand-in for AndroidX core's WindowInsetsControllerCompat, as far as showing the keyboard.
package app.view

import android.content.Context
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager

/** Controls the insets of a window; impl shows the keyboard for view. */
class InsetsController(window: Window, view: View) {
    @JvmField val impl = Impl(window, view)

    /** Shows the input method: through the window's controller from API 30, else through the view. */
    class Impl(private val window: Window, private val view: View) {
        fun showKeyboard() {
            if (Build.VERSION.SDK_INT >= 30) {
                window.insetsController?.show(WindowInsets.Type.ime())
                return
            }
            view.requestFocus()
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, 0)
        }
    }
}
