// Stand-in for a Compose text composable that formats its arguments: composes nothing.
package text

import app.core.Composer

object FormattedText {
    fun render(text: String, otherText: String, composer: Composer, vararg args: Any?) {}
}
