/*
 * A single Function2 object that holds two lambda bodies chosen by kind. Kind 1 renders formatted
 * text into a composer, and any other kind computes a threshold between two positions. The three
 * untyped fields are cast differently in each branch, so their contents must match the kind. The
 * constructor stores two strings and an argument array, which is the layout the kind-1 body
 * expects.
 */
package app.ui

import app.core.Composer
import app.core.ComposerImpl
import kotlin.jvm.internal.Lambda
import maps.MapLookup
import text.FormattedText
import units.Density
import widgets.ThresholdConfig

class StyledTextLambda(
    firstText: String,
    secondText: String,
    args: Array<Any?>,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    // Selects which of the merged lambda bodies invoke runs.
    @JvmField
    val kind: Int = 1

    @JvmField
    val first: Any = firstText

    @JvmField
    val second: Any = secondText

    @JvmField
    val third: Any = args

    fun content(composer: Composer, changed: Int) {
        // Same skip rule as elsewhere: (changed and 11) == 2 together with a skipping composer
        // ends the group without rendering.
        if ((changed and 11) == 2) {
            val impl = composer as ComposerImpl
            if (impl.isSkipping()) {
                impl.skipToGroupEnd()
                return
            }
        }
        val text = first as String
        val otherText = second as String
        val formatArgs = third as Array<*>
        // The spread passes each array element as a separate vararg.
        FormattedText.render(text, otherText, composer, *formatArgs)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            1 -> {
                // The changed flags arrive boxed, so they are unboxed through Number.
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                // Both positions are mapped through the anchors map, the first field builds a
                // config from the two values, and that config computes the result using density.
                val from = (p1 as Number).toFloat()
                val to = (p2 as Number).toFloat()
                val anchors = third as Map<*, *>
                val fromValue = MapLookup.valueAt(from, anchors)
                val toValue = MapLookup.valueAt(to, anchors)
                val config = (first as Function2<Any?, Any?, Any?>).invoke(fromValue, toValue)
                val density = second as Density
                return (config as ThresholdConfig).computeThreshold(density, from, to)
            }
        }
    }
}
