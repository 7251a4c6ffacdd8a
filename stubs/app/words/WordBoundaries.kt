// Stand-in for Compose text's WordBoundary; EMPTY is the one over no text.
package app.words

class WordBoundaries {
    companion object {
        @JvmField val EMPTY = WordBoundaries()
    }
}
