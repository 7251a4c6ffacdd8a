package app.render;

/** A registered rule whose view class is not known: it matches no view. */
public final class ViewRule39 extends viewtypes.ViewType {
}
