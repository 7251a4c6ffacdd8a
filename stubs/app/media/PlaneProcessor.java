// Stand-in for JCodec's Transform: turns one picture into another.
package app.media;

import app.image.Picture;

public interface PlaneProcessor {
    void process(Picture source, Picture target);
}
