package app.state;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.media.CacheDirFilter;
import app.media.FileModifiedComparator;

/**
 * Picks the cached session entries of an app key that hold data, newest first.
 */
public final class StateHolder {
    public final List<File> sessionEntries(final File cacheDir, final String appKey) {
        final File[] entries = cacheDir.listFiles(new CacheDirFilter(this, appKey));
        final List<File> result = entries == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(entries));
        result.sort(new FileModifiedComparator());
        return result;
    }
}
