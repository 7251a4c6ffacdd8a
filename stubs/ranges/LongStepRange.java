// Stand-in for Kotlin's LongProgression: first and last as fields.
package ranges;

/** A progression of longs with step 1. */
public class LongStepRange {
    public final long first;
    public final long last;

    public LongStepRange(long first, long last) {
        this.first = first;
        this.last = last;
    }
}
