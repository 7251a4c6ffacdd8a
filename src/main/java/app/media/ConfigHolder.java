/*
 * Holds one RecordingConfig that any of the three methods creates from a new
 * RecordingConfigBuilder when none is set yet. getConfig returns that same instance, and setKey
 * and update change it in place instead of replacing it.
 */
package app.media;

import settings.RecordingConfig;
import settings.RecordingConfigBuilder;

public final class ConfigHolder {

    public RecordingConfig config;

    public final RecordingConfig getConfig() {
        if (config == null) {
            config = new RecordingConfigBuilder("").build();
        }
        RecordingConfig recordingConfig = config;
        return recordingConfig;
    }

    public final void setKey(String key) {
        if (config == null) {
            config = new RecordingConfigBuilder("").build();
        }
        RecordingConfig recordingConfig = config;
        recordingConfig.key = key;
    }

    public final void update(RecordingConfig config) {
        if (this.config == null) {
            this.config = new RecordingConfigBuilder("").build();
        }
        RecordingConfig recordingConfig = this.config;
        // Fields are copied into the held object so callers already holding it from getConfig see
        // the new values. A null argument throws NullPointerException here, after the lazy
        // creation.
        recordingConfig.key = config.key;
        recordingConfig.mode = config.mode;
        recordingConfig.options = config.options;
        recordingConfig.rules = config.rules;
        recordingConfig.flags = config.flags;
        recordingConfig.extras = config.extras;
        recordingConfig.limits = config.limits;
    }
}
