package app.core;

import org.json.JSONArray;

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

    /** The registry is the one the config holds, so both ways reach the same labels. */
    public final OcclusionRegistry getOcclusionRegistry() {
        return ConfigProvider.getInstance().getOcclusionHolder().b;
    }
}
