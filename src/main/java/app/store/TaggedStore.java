package app.store;

import java.util.Map;

/** Values the recorder keeps under one tag, with the settings the config gave for them. */
public final class TaggedStore {
    public final String tag;
    public final Map<String, Object> settings;

    public TaggedStore(String tag, Map<String, Object> settings) {
        this.tag = tag;
        this.settings = settings;
    }
}
