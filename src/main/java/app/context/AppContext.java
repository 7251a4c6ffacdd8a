package app.context;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Pair;

/** Facts about the app the SDK runs in. */
public final class AppContext {
    private AppContext() {
    }

    /** The app's version name and version code; an unknown package gives ("", 0). */
    public static Pair<String, Long> getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new Pair<>(info.versionName == null ? "" : info.versionName, info.getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            return new Pair<>("", 0L);
        }
    }
}
