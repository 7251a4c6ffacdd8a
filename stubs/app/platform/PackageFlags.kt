// Stand-in for an outlined Android call: the package-info flags that ask for requested permissions.
package app.platform

import android.content.pm.PackageManager

/** PackageInfoFlags of GET_PERMISSIONS. */
object PackageFlags {
    @JvmStatic
    fun permissionFlags(): PackageManager.PackageInfoFlags =
        PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS.toLong())
}
