// Stand-in for Kotlin's Duration class: the static the shrinker left to trigger its initialization.
package time;

/** Reading classInit initializes the class. */
public final class DurationValue {
    public static int classInit;

    private DurationValue() {
    }
}
