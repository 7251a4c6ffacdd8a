/*
 * Shared mutable holder of one session's event id lists and maps; EventBuffer reads its pending,
 * early and initial ids and fills reportedIds and sessionByEventId.
 */
package app.media;

import java.util.ArrayList;
import java.util.HashMap;

public final class TrackingState {
    /**
     * Final with an initializer, so every id that flush reports is mapped to this same value.
     */
    public final String sessionId = "";
    public int sequence;
    public boolean active;
    public final ArrayList entries = new ArrayList();
    public final ArrayList initialIds = new ArrayList();
    public final ArrayList earlyIds = new ArrayList();
    public final ArrayList pendingIds = new ArrayList();
    public final ArrayList reportedIds = new ArrayList();
    public final ArrayList archivedIds = new ArrayList();
    public final HashMap attributes = new HashMap();
    public final HashMap sessionByEventId = new HashMap();
    public final ArrayList history = new ArrayList();
}
