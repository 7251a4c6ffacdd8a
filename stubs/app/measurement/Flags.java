// Stand-in for Play-services measurement's flags: each flag holds the value it was given.
package app.measurement;

public final class Flags {
    /** A flag: get gives the override when there is one, else its value. */
    public static final class Flag {
        public Object value;

        public Object get(Object override) {
            return override != null ? override : value;
        }
    }

    public static final Flag batchUploadFlag = new Flag();
    public static final Flag batchLatencyFlag = new Flag();
    public static final Flag uploadDelayFlag = new Flag();

    private Flags() {
    }
}
