package repository;

import java.util.ArrayList;
import java.util.List;

import occlusion.OcclusionRule;
import occlusion.TextFieldRule;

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
     * The first active rule that covers the screen, or null. A screen that an active rule excludes
     * by name is covered by no rule of that kind. A text-field rule hides only the text fields, so
     * it is not the screen's rule.
     */
    public final OcclusionRule ruleFor(String screen) {
        return find(screen, false);
    }

    /** Whether an active text-field rule covers the screen. */
    public final boolean hidesTextFields(String screen) {
        return find(screen, true) != null;
    }

    private OcclusionRule find(String screen, boolean textFields) {
        for (Object item : rules) {
            OcclusionRule rule = (OcclusionRule) item;
            if (rule.active && rule instanceof TextFieldRule == textFields && rule.appliesTo(screen) && !excludes(rule.getClass(), screen)) {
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
