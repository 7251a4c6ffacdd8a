// Stand-in for Kotlin's LongRange.
package ranges;

/** The longs from first to last, both included. */
public final class LongSpan extends LongStepRange {
    public LongSpan(long first, long last) {
        super(first, last);
    }
}
