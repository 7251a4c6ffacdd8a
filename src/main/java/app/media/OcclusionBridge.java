/*
 * Exposes one method to WebView JavaScript that parses a JSON array string and hands it to UXCam
 * to occlude rects on the next frame.
 */
package app.media;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.uxcam.UXCam;

import org.json.JSONArray;
import org.json.JSONException;

public final class OcclusionBridge {
    @JavascriptInterface
    public void occludeRectsOnNextFrame(String str) {
        try {
            UXCam.occludeRectsOnNextFrame(new JSONArray(str));
        } catch (JSONException e) {
            // Malformed JSON is caught here, so nothing reaches UXCam and no exception returns to
            // the JavaScript caller.
            String message = e.getMessage();
            if (message == null) {
                message = Log.getStackTraceString(e);
            }
        }
    }
}
