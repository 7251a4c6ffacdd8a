package app.media;

import android.util.Pair;

/** Told when a decode of the SDK finishes (ScreenTracker). */
public interface SdkListener {
    /** source is what was decoded, previous the time before the decode. */
    void onDecodeComplete(Pair<?, ?> source, long previous);
}
