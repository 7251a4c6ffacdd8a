package app.core;

import app.config.AppConfig;

/** Hands out the process's one AppConfig, the second argument of ApplicationComponent. */
public final class ConfigProvider {
    private static AppConfig instance;

    private ConfigProvider() {
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }
}
