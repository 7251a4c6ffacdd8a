// Stand-in for Kotlin's DurationJvm helpers: the static the shrinker left to trigger their initialization.
package time;

/** Reading classInit initializes the class. */
public final class DurationSupport {
    public static int classInit;

    private DurationSupport() {
    }
}
