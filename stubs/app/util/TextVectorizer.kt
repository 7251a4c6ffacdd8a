// Stand-in for the Facebook Android SDK's text vectorizer of its on-device models.
package app.util

/** Turns a text into a fixed number of character codes. */
class TextVectorizer private constructor() {
    /** The UTF-8 bytes of the trimmed text as unsigned values, cut or padded with 0 to 128. */
    fun encode(text: String?): IntArray {
        val out = IntArray(MAX_LENGTH)
        val bytes = (text ?: "").trim().toByteArray(Charsets.UTF_8)
        for (i in 0 until minOf(bytes.size, MAX_LENGTH)) {
            out[i] = bytes[i].toInt() and 0xFF
        }
        return out
    }

    companion object {
        private const val MAX_LENGTH = 128

        @JvmField
        val instance = TextVectorizer()
    }
}
