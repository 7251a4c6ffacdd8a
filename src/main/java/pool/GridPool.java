package pool;

import android.util.SparseArray;

/**
 * Grids kept for reuse, keyed by rows * 1000 + columns.
 */
public final class GridPool {
    public final SparseArray grids;

    public GridPool(int capacity) {
        this.grids = new SparseArray(capacity);
    }
}
