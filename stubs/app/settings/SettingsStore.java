// Stand-in for a settings store that a library's object graph provides.
package app.settings;

/** A value of the library's graph, only cast to here. */
public class SettingsStore {
}
