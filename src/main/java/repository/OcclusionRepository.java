package repository;

import java.util.ArrayList;
import java.util.List;

import occlusion.OcclusionRule;

/** The occlusion rules in force, from the app and from the backend's settings. */
public final class OcclusionRepository {
    public final List rules = new ArrayList();

    public final void add(OcclusionRule rule) {
        rules.add(rule);
    }

    public final void clear() {
        rules.clear();
    }

    /**
     * The first active rule that covers the screen, or null. Each screen not to occlude gets a rule
     * of its own that excludes it, so a screen that an active rule excludes by name is covered by
     * no rule of that kind.
     */
    public final OcclusionRule ruleFor(String screen) {
        for (Object item : rules) {
            OcclusionRule rule = (OcclusionRule) item;
            if (rule.active && rule.appliesTo(screen) && !excludes(rule.getClass(), screen)) {
                return rule;
            }
        }
        return null;
    }

    private boolean excludes(Class kind, String screen) {
        for (Object item : rules) {
            OcclusionRule rule = (OcclusionRule) item;
            if (rule.active && rule.excludeScreens && rule.getClass() == kind && rule.screens.contains(screen)) {
                return true;
            }
        }
        return false;
    }
}
