// Stand-in for AndroidX core's AutoScrollHelper.ClampedScroller: the ramp of an edge auto-scroll over time.
package app.scroll;

public class ScrollerState {
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public int rampUpDuration;
    public int rampDownDuration;
    public float targetVelocity;

    /** Ramps from 0 to 0.5 over rampUpDuration; after a stop, from 1 - stopValue to 1 over rampDownDuration. */
    public float valueAt(long time) {
        if (time < startTime) {
            return 0f;
        }
        if (stopTime < 0 || time < stopTime) {
            return 0.5f * clamp((time - startTime) / (float) rampUpDuration);
        }
        return (1 - stopValue) + stopValue * clamp((time - stopTime) / (float) rampDownDuration);
    }

    private static float clamp(float value) {
        return value > 1f ? 1f : Math.max(value, 0f);
    }
}
