package settings;

/**
 * Builds a RecordingConfig for an app key, with every other setting at its default.
 */
public final class RecordingConfigBuilder {
    public final String key;

    public RecordingConfigBuilder(final String key) {
        this.key = key;
    }

    public RecordingConfig build() {
        final RecordingConfig config = new RecordingConfig();
        config.key = key;
        return config;
    }
}
