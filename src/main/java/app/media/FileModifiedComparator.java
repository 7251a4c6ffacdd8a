/*
 * Orders File objects by last-modified time with larger timestamps first; equal times compare as
 * 0, so a stable sort keeps their original order.
 */
package app.media;

import java.io.File;
import java.util.Comparator;

// Newest files first
public final class FileModifiedComparator implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        File first = (File) a;
        if (first.lastModified() > ((File) b).lastModified()) {
            return -1;
        }
        return first.lastModified() < ((File) b).lastModified() ? 1 : 0;
    }
}
