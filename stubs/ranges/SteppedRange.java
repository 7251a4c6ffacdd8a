// Stand-in for Kotlin's IntProgression: first, last and step as fields.
package ranges;

import kotlin.ranges.IntProgression;

public final class SteppedRange {
    public final int first;
    public final int last;
    public final int step;

    public SteppedRange(IntProgression progression) {
        this.first = progression.getFirst();
        this.last = progression.getLast();
        this.step = progression.getStep();
    }
}
