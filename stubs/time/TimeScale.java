// Stand-in for Kotlin's DurationUnit: the units in order, each with its TimeUnit.
package time;

import java.util.concurrent.TimeUnit;

/** A duration unit; timeUnit is the java.util.concurrent unit it stands for. */
public enum TimeScale {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS);

    public final TimeUnit timeUnit;

    TimeScale(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }
}
