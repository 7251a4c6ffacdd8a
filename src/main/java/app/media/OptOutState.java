package app.media;

/** An opt-out the app asked for, applied at the next activity start: 0 opts in, 1 opts out, -1 none. */
public final class OptOutState {
    public static volatile int pending = -1;

    private OptOutState() {
    }
}
