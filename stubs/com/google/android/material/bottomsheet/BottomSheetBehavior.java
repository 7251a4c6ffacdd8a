// Stand-in for Material's BottomSheetBehavior: M is its drag helper, L its state, C sets the state.
package com.google.android.material.bottomsheet;

import app.drag.DragHelper;

public class BottomSheetBehavior {
    public DragHelper M;
    public int L;

    public void C(int state) {
        L = state;
    }
}
