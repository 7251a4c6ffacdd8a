package descriptors;

import app.wireframe.Shadow;

/**
 * The flags of a skeleton; the JSON writer reads its shadow.
 */
public final class DescriptorSettings {
    public final Shadow shadow;

    public DescriptorSettings(Shadow shadow) {
        this.shadow = shadow;
    }
}
