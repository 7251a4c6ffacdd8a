package app.render;

/**
 * Base of the image button rules: an image button is an image view and gets its image node.
 */
public class BaseViewTarget extends ImageViewTouchTarget {
}
