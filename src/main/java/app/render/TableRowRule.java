package app.render;

import android.widget.TableRow;

/**
 * Gives TableRow and every subclass of it ViewRule94's handling.
 */
public final class TableRowRule extends ViewRule94 {
    @Override // viewtypes.ViewType
    public final Class getViewClass() {
        return TableRow.class;
    }
}
