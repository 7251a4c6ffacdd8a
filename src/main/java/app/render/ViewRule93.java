package app.render;

/**
 * Registered rule whose view class the code does not name; it matches no view and lends
 * ScrimInsetsRule the frame handling. Any common class of its subclass (FrameLayout and up) would
 * take NestedScrollView before NestedScrollViewType, which is registered later.
 */
public class ViewRule93 extends GroupViewType {
}
