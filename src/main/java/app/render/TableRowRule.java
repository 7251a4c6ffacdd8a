package app.render;

import android.widget.TableRow;

/**
 * Gives TableRow and every subclass of it LinearLayoutType's handling.
 */
public final class TableRowRule extends LinearLayoutType {
    @Override // viewtypes.ViewType
    public final Class getViewClass() {
        return TableRow.class;
    }
}
