package app.media;

/** A running measure: when it was last taken, the sum of the values, and their average. */
public final class Metrics {
    public long timestamp;
    public double total;
    public double average;
}
