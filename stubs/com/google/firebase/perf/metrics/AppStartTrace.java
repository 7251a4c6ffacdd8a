// Stand-in for Firebase Performance's AppStartTrace: j is the first onCreate time, g0 whether start-up ran in the background.
package com.google.firebase.perf.metrics;

public class AppStartTrace {
    public Object j;
    public boolean g0;
}
