// Stand-in for Play-services measurement's app metadata parcel, sent with a service call.
package app.measurement;

public class AppMetadata {
    public final boolean full;

    public AppMetadata(boolean full) {
        this.full = full;
    }
}
