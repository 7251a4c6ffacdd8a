package app.media;

/**
 * Notes of what the SDK did, filed among the session's reports.
 */
public final class SdkHelpers {
    private SdkHelpers() {
    }

    /** Files a note that the SDK did something, with an optional value, among the session's reports. */
    public static void track(final String name, final Object value) {
        Report report = new Report(7);
        report.bundleName(name);
        if (value != null) {
            report.put("value", String.valueOf(value));
        }
        report.log(3);
    }
}
