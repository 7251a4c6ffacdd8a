package com.uxcam;

import org.json.JSONArray;

import java.io.File;

import com.google.android.gms.internal.measurement.H1_2;

import app.core.ServiceLocator;

/** The SDK's public entry points that the SDK's own code calls. */
public final class UXCam {
    private UXCam() {
    }

    /** Keeps the rects a web page sent, to be hidden on the next captured frame. */
    public static void occludeRectsOnNextFrame(JSONArray rects) {
        ServiceLocator.getInstance().rectsForNextFrame = rects;
    }

    /** The number of sessions whose folders wait for upload under the session directory. */
    public static int pendingUploads() {
        File[] folders = new File(H1_2.u(false)).listFiles(File::isDirectory);
        return folders == null ? 0 : folders.length;
    }
}
