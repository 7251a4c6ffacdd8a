// Stand-in for Play-services measurement's persisted state: backgroundFlag is whether the app was last in the background.
package app.measurement;

public class PersistedState {
    /** A stored Boolean. */
    public static final class BooleanPref {
        public boolean value;

        public void set(boolean value) {
            this.value = value;
        }
    }

    public final BooleanPref backgroundFlag = new BooleanPref();
}
