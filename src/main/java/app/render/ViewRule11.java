package app.render;

/** A registered rule whose view class is not known: it matches no view. */
public final class ViewRule11 extends viewtypes.ViewType {
}
