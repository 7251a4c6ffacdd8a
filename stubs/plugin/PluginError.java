// Stand-in for Flutter's FlutterError: a code, a message and details for Dart.
package plugin;

/** An error reply of a plugin call. */
public class PluginError extends RuntimeException {
    public final String code;
    public final Object details;

    public PluginError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
