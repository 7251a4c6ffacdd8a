package app.render;

import android.widget.RadioGroup;

/**
 * Gives RadioGroup and every subclass of it LinearLayoutType's handling.
 */
public final class RadioGroupRule extends LinearLayoutType {
    @Override // viewtypes.ViewType
    public final Class getViewClass() {
        return RadioGroup.class;
    }
}
