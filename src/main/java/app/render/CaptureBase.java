package app.render;

/** The one entry of the classifier's extra rules; its view class is not known, so it matches no view. */
public final class CaptureBase extends viewtypes.ViewType {
}
