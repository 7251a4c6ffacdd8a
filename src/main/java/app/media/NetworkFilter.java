package app.media;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** What network-call logging leaves out: headers whose name matches a pattern, and the app's interceptors. */
public final class NetworkFilter {
    public final ArrayList<Pattern> ignoredHeaderPatterns = new ArrayList<>();
    public final List interceptors = new ArrayList();
}
