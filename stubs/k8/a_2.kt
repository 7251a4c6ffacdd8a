// Stand-in for Crashlytics' AnalyticsEventLogger.
package k8

/** Logs an event's parameters to analytics. */
interface a_2 {
    fun j(bundle: android.os.Bundle?)
}
