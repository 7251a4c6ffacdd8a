package app.occlusion;

import java.util.ArrayList;
import java.util.List;

/** Names that composables gave to places on the screen (TouchLabel), waiting for a touch there. */
public final class OcclusionRegistry {
    public final List occludeComposableList = new ArrayList();
}
