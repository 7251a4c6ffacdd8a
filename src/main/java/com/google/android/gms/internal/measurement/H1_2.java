package com.google.android.gms.internal.measurement;

import java.io.File;

import app.tracking.ActivityTracker;

/**
 * Static helpers that the shrinker gathered into one class.
 */
public final class H1_2 {
    /** Clamps a colour component to 0..255. */
    public static int a(int value) {
        return Math.max(0, Math.min(255, value));
    }

    /** True while the running session may record screens: set when it starts, cleared on a stop. */
    public static volatile boolean b;

    /** The folder under the app's files where sessions wait for upload; create makes it if missing. */
    public static String u(boolean create) {
        File folder = new File(ActivityTracker.getContext().getFilesDir(), "sessions");
        if (create) {
            folder.mkdirs();
        }
        return folder.getPath();
    }

    /** Whether a file name is a session's data file. */
    public static boolean y(String name) {
        return name.startsWith("data");
    }

    /** Kotlin's createCoroutineUnintercepted: the coroutine of block on receiver, not yet started. */
    public static kotlin.coroutines.Continuation<kotlin.Unit> l(Object receiver, kotlin.coroutines.Continuation<Object> completion,
            kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<Object>, Object> block) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    /** Kotlin's intercepted: the continuation wrapped by its context's dispatcher. */
    public static <T> kotlin.coroutines.Continuation<T> w(kotlin.coroutines.Continuation<T> continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }
}
