// Stand-in for a library session state machine's states.
package app.session;

public enum SessionState {
    Initial
}
