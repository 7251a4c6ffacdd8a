// Stand-in for AndroidX customview's ViewDragHelper: its drag state, and a settle step.
package app.drag;

/** Plain: no scroller is held, so a settle finishes at once and the state drops to idle (0). */
public class DragHelper {
    public int dragState;

    public void setDragState(int state) {
        dragState = state;
    }

    public boolean continueSettling() {
        if (dragState == 2) {
            setDragState(0);
        }
        return dragState == 2;
    }
}
