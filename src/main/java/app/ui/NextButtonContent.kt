/*
 * Composable content lambda that emits a "Next" text, or skips its work when the inputs are
 * unchanged.
 */
package app.ui

import app.core.Composer
import app.core.ComposerImpl
import kotlin.jvm.internal.Lambda
import widgets.TextWidgets

class NextButtonContent(arity: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Mask 11 keeps bits 0, 1 and 3; only a result of 2 on a skipping composer allows jumping
        // to the group end instead of emitting.
        if ((changed and 11) != 2 || !(composer as ComposerImpl).isSkipping()) {
            TextWidgets.text(
                "Next",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65534
            )
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
    }

    companion object {
        /**
         * Shared instance; arity 2 matches the (Composer, Int) invoke.
         */
        @JvmField
        val instance = NextButtonContent(2)
    }
}
