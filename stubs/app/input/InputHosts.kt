// Stand-ins for Compose text input's holders of the view that takes the keyboard: InputMethodHost and InputConnectionHost.
package app.input

import android.view.View

class InputMethodHost(@JvmField val view: View)

class InputConnectionHost(@JvmField val view: View)
