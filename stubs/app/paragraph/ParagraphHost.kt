// Stand-in for Compose text's AndroidParagraph: its intrinsics' paint and its layout.
package app.paragraph

import android.text.Layout
import android.text.TextPaint

class ParagraphHost(textPaint: TextPaint, @JvmField val layout: Layout) {
    class Intrinsics(@JvmField val textPaint: TextPaint)

    @JvmField val paragraphIntrinsics = Intrinsics(textPaint)
}
