// Stand-ins for Compose text's holders of an Android text Layout: TextLayoutHolder and LayoutHelper.
package app.text

import android.text.Layout

class TextLayoutHolder(@JvmField val layout: Layout)

class LayoutHelper(@JvmField val layout: Layout)
