// Stand-in for Compose text's CharSequenceCharacterIterator: iterates text from 0 to end.
package app.text

import java.text.CharacterIterator
import java.text.StringCharacterIterator

fun CharSequenceIterator(text: CharSequence, end: Int): CharacterIterator = StringCharacterIterator(text.toString(), 0, end, 0)
