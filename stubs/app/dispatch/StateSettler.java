// Stand-in for Material's BottomSheetBehavior.StateSettlingTracker: the behavior, its target state and a pending pass.
package app.dispatch;

public class StateSettler {
    public final Object behavior;
    public int targetState;
    public boolean pending;

    public StateSettler(Object behavior) {
        this.behavior = behavior;
    }

    /** Asks for another settling pass toward state. */
    public void settleTo(int state) {
        targetState = state;
        pending = true;
    }
}
