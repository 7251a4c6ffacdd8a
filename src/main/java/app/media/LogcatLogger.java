/*
 * With kind 0, the logger forwards each call to every active logger in LogRegistry. Any other kind
 * writes one info line to Android's log, using the thread's pending tag or a fixed default.
 */
package app.media;

import android.util.Log;

public final class LogcatLogger extends LogTree {

  public final int kind;

  public LogcatLogger(int i) {
    this.kind = i;
  }

  @Override
  public final void log(String str, Object... objArr) {
    ThreadLocal threadLocal;
    switch (this.kind) {
      case 0:
        // Forwards to every registered logger
        LogTree[] trees = LogRegistry.activeLoggers;
        int length = trees.length;
        int i = 0;
        while (i < length) {
          trees[i].log(str, objArr);
          i++;
        }
        return;
      default:
        threadLocal = this.tag;
        String str2 = (String) threadLocal.get();
        if (str2 != null) {
          // Removing the tag means it applies to only one message.
          threadLocal.remove();
        }
        // An empty or null message logs nothing.
        if (str != null && str.length() == 0) {
          str = null;
        }
        if (str != null) {
          int length2 = objArr.length;
          // Formatting happens only when arguments are given, so "x=%d" with 5 prints x=5 and a
          // lone "%d" prints as it is.
          if (length2 > 0) {
            str = String.format(str, objArr);
          }
          switch (this.kind) {
            case 0:
              throw new AssertionError("Missing override for log method.");
            default:
              if (str2 == null) {
                str2 = "UXCam 3.6.39[606]";
              }
              Log.i(str2, str);
              return;
          }
        }
        return;
    }
  }
}
