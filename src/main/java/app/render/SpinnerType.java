/*
 * Registers the framework Spinner class with only the base view handling.
 */
package app.render;

import android.widget.Spinner;

import viewtypes.ViewTypeBase;

public class SpinnerType extends ViewTypeBase {
    @Override
    public Class getViewClass() {
        return Spinner.class;
    }
}
