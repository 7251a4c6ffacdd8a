// Stand-in for AndroidX core's ActivityCompat.shouldShowRequestPermissionRationale.
package app.compat

import android.app.Activity

/** Hands on to the activity's own rationale check. */
object ActivityCompatHelper {
    @JvmStatic
    fun shouldShowRationale(activity: Activity, permission: String): Boolean =
        activity.shouldShowRequestPermissionRationale(permission)
}
