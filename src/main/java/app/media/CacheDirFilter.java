/*
 * Accepts cache entries tied to one key. The name must contain the decimal hash code of appKey,
 * and the entry must pass H1_2.y; for a directory, at least one of its children must pass instead.
 * The entry must then not be empty. Any exception is printed and the entry is rejected.
 */
package app.media;

import app.state.StateHolder;
import kotlin.text.StringsKt;
import app.tracking.ActivityTracker;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.H1_2;

import java.io.File;
import java.io.FilenameFilter;

public final class CacheDirFilter implements FilenameFilter {

  public final StateHolder owner;

  public final String appKey;

  public CacheDirFilter(StateHolder stateHolder, String str) {
    this.owner = stateHolder;
    this.appKey = str;
  }

  @Override
  public final boolean accept(File dir, String filename) {
    Intrinsics.checkNotNullParameter(this.owner, "this$0");
    String str = this.appKey;
    Intrinsics.checkNotNullParameter(str, "$appKey");
    Intrinsics.checkNotNullParameter(filename, "filename");
    boolean z = false;
    try {
      boolean z2;
      // For example, a key whose hashCode is 12345 matches any name containing "12345".
      if (StringsKt.contains(filename, String.valueOf(str.hashCode()), false)) {
        File file = new File(dir, filename);
        String[] strArr = ActivityTracker.names;
        File[] listFiles;
        if (file.isDirectory()) {
          listFiles = file.listFiles();
          // A null listing, as for an unreadable directory, counts as no match.
          if (listFiles != null) {
            int length = listFiles.length;
            int i = 0;
            z2 = false;
            while (i < length) {
              if (H1_2.y(listFiles[i].getName())) {
                z2 = true;
                break;
              }
              i++;
            }
          } else {
            z2 = false;
          }
        } else {
          z2 = H1_2.y(file.getName());
        }
        if (z2) {
          // Reject entries holding an empty data file
          file = new File(dir, filename);
          if (file.isDirectory()) {
            listFiles = file.listFiles();
            // Here a null listing leaves the entry accepted.
            if (listFiles != null) {
              for (File file2 : listFiles) {
                if (file2.getName().contains("data") && file2.length() == 0) {
                  z2 = false;
                  break;
                }
              }
            }
          } else {
            // A plain file passes only when it holds at least one byte.
            z2 = file.length() != 0;
          }
        }
      } else {
        z2 = false;
      }
      LogRegistry.tagged("val72").getClass();
      z = z2;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return z;
  }
}
