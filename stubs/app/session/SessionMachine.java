// Stand-in for a library session state machine: a reset moves it back to its first state.
package app.session;

public class SessionMachine {
    public static int sequence;
    public SessionState state = SessionState.Initial;
    public Object data;
    public boolean resettable;

    public boolean canReset() {
        return resettable;
    }

    public void transition(SessionState next, Object value) {
        state = next;
        data = value;
        sequence++;
    }
}
