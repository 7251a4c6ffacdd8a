/*
 * Builds a ViewEventRecord for one input event and logs it through the owner's logger. The event
 * type becomes a code through InputTypeIndexMap and the switch below, and the element path is
 * resolved against the owner's current frame.
 */
package app.interaction.tracking;

import java.util.ArrayList;
import java.util.List;

import enumcheck.UnboxedEnumCheck;
import enums.EnumSupport;
import eventlog.EventLog;
import records.ViewEventRecord;
import snapshot.FrameSnapshot;

public final class ViewHierarchyRecorder {
    public final ViewHierarchyOwner owner;

    public ViewHierarchyRecorder(final ViewHierarchyOwner owner) {
        this.owner = owner;
    }

    /**
     * Returns null when either argument is null; otherwise it resolves strictly, so a path that
     * breaks partway gives an empty list, not a prefix.
     */
    public static List buildElementListSafely(final List list, final FrameSnapshot frame) {
        if (list == null) {
            return null;
        } else if (frame == null) {
            return null;
        }

        return ElementPathBuilder.buildElementList(list, frame, false);
    }

    public final void recordEvent(final long timestamp, int x, int y, int inputSource, int type,
            boolean viewHasElementId, ArrayList viewElementId, boolean lastEventHasElementId) {
        UnboxedEnumCheck.checkNotNullParameter("type", type);

        final var tracker = this.owner;
        final var logger = tracker.logger;
        final var id = EventLog.nextId();
        final int inputType;
        // Combined with InputTypeIndexMap: ordinal 0 gives 1, 1 gives 2, 2 gives 3, 3 gives 4,
        // and any other ordinal gives 5.
        switch (InputTypeIndexMap.inputTypeIndexMap[EnumSupport.ordinal(type)]) {
            case 1 -> inputType = 1;
            case 2 -> inputType = 3;
            case 3 -> inputType = 2;
            case 4 -> inputType = 4;
            default -> inputType = 5;
        }

        final var value = tracker.frame;
        // With no frame yet, the record carries a null element list.
        final var value2 = buildElementListSafely(viewElementId, value);
        final var record = new ViewEventRecord(id, timestamp, x, y, inputSource, inputType, viewHasElementId, value2, lastEventHasElementId);
        EventLog.record(logger, record);
    }
}
