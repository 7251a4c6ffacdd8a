package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.json.JSONArray;
import org.json.JSONObject;

import app.occlusion.OcclusionRegistry;
import app.rules.RuleManager;
import app.screen.ScreenState;
import repository.OcclusionRepository;

/**
 * The SDK's shared state, one per process (ServiceLocator): the occlusion rules and the rule
 * lookup over them, the screen being recorded, and the web view bridge.
 */
public final class CoreContext {
    /** The occlusion rules in force; the component's services reach them as its container. */
    public final OcclusionRepository occlusionRepository = new OcclusionRepository();
    public final RuleManager ruleManager = new RuleManager(occlusionRepository);
    public final ScreenState screenState = new ScreenState();
    public final WebBridge webBridge = new WebBridge();
    /** Rects that a web page asked to hide on the next captured frame, as it sent them. */
    public volatile JSONArray rectsForNextFrame;

    /**
     * Blacks out the kept web page rects ({x, y, w, h} in the frame's pixels, the shape rectToJson
     * writes) on a finished frame, once: the frame after it shows them again.
     */
    public final void occludeRectsOn(Bitmap frame) {
        JSONArray rects = rectsForNextFrame;
        rectsForNextFrame = null;
        if (rects == null) {
            return;
        }
        Canvas canvas = new Canvas(frame);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        for (int i = 0; i < rects.length(); i++) {
            JSONObject rect = rects.optJSONObject(i);
            if (rect != null) {
                int x = rect.optInt("x");
                int y = rect.optInt("y");
                canvas.drawRect(x, y, x + rect.optInt("w"), y + rect.optInt("h"), paint);
            }
        }
    }

    /** The registry is the one the config holds, so both ways reach the same labels. */
    public final OcclusionRegistry getOcclusionRegistry() {
        return ConfigProvider.getInstance().getOcclusionHolder().registry;
    }
}
