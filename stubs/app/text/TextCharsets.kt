// Stand-in for Kotlin's Charsets under another name.
package app.text

import java.nio.charset.Charset

/** kotlin.text.Charsets. */
object TextCharsets {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}
