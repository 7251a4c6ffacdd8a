/*
 * Subclass that only forwards box type, version and flags to ClefBox's constructor.
 */
package app.media;

import app.boxes.BoxType;

public final class ConcreteFullBox extends ClefBox {
    public ConcreteFullBox(BoxType boxType, int version, int flags) {
        super(boxType, version, flags);
    }
}
