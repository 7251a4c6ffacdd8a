package app.capture;

import java.util.ArrayList;

/** The settings of the running capture, with the root views of the windows it last saw. */
public final class CaptureSettings {
    public static CaptureSettings current = new CaptureSettings();

    /** Root views of the app's windows at the last capture, bottom window first. */
    public final ArrayList rootViews = new ArrayList();
}
