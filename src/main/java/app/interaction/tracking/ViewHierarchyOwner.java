package app.interaction.tracking;

import kotlin.jvm.internal.Intrinsics;
import snapshot.FrameSnapshot;

/**
 * Tracker that keeps the latest frame snapshot, against which recorded element paths are resolved.
 */
public class ViewHierarchyOwner extends ViewEventListener {
    public FrameSnapshot frame;

    public ViewHierarchyOwner(final InteractionLogger logger) {
        super(logger);
    }

    @Override
    public void onFrameUpdate(final FrameSnapshot frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
        this.frame = frame;
    }
}
