// Stand-in for Compose Material's Text composable and swipe threshold config: composes nothing, computes nothing itself.
package widgets

import app.core.Composer
import units.Density

object TextWidgets {
    fun text(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) {}
}

interface ThresholdConfig {
    fun computeThreshold(density: Density, fromValue: Float, toValue: Float): Float
}
