package app.rules;

import occlusion.OcclusionRule;
import repository.OcclusionRepository;

/** Answers which occlusion rule, if any, covers a screen, from the rules in the repository. */
public final class RuleManager {
    public final OcclusionRepository repository;

    public RuleManager(OcclusionRepository repository) {
        this.repository = repository;
    }

    public final boolean hasRule(String screen) {
        return repository.ruleFor(screen) != null;
    }

    public final OcclusionRule getRule(String screen) {
        return repository.ruleFor(screen);
    }
}
