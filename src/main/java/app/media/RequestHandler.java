package app.media;

import repository.OcclusionRepository;

/** Handles the backend's settings replies: the repository helper applies their occlusion rules. */
public final class RequestHandler {
    public final EventHelper rules;
    public final OcclusionRepository repository;

    public RequestHandler(EventHelper rules, OcclusionRepository repository) {
        this.rules = rules;
        this.repository = repository;
    }
}
