package tracking;

/**
 * While any filter is registered, popup and overflow-panel roots are not followed.
 */
public interface TrackingFilter {
}
