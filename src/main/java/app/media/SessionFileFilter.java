package app.media;

import java.io.File;
import java.io.FilenameFilter;

/** Kind 1 accepts the user-id marker files (.usid) in a session folder. */
public final class SessionFileFilter implements FilenameFilter {
    public final int kind;
    public final Object owner;

    public SessionFileFilter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean accept(File dir, String name) {
        return kind == 1 && name.endsWith(".usid");
    }
}
