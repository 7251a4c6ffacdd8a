package app.render;

import android.widget.RadioGroup;

/**
 * Gives RadioGroup and every subclass of it ViewRule94's handling.
 */
public final class RadioGroupRule extends ViewRule94 {
    @Override // viewtypes.ViewType
    public final Class getViewClass() {
        return RadioGroup.class;
    }
}
