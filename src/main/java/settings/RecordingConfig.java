package settings;

/**
 * The recording configuration: the app key and the settings that remote updates copy in place.
 * Mode, options, rules, flags, extras and limits are only copied from one config to another, so
 * they are kept as given.
 */
public final class RecordingConfig {
    public String key;
    public int mode;
    public Object options;
    public Object rules;
    public Object flags;
    public Object extras;
    public Object limits;
    /** Screens and fragments are tracked unless a config turns them off. */
    public boolean trackFragments = true;
    public boolean occludeAllTextFields;
    /** 1 or 2 asks for a new session at each activity start; 2 is turned into 3 once seen. */
    public int multiSessionRecordStatus;
    public boolean trackScreens = true;
    /** When set, ScreenTracker.logMessage writes the SDK's messages to logcat. */
    public boolean logcatEnabled;
}
