package app.render;

/**
 * Base of the switch rule: ViewRule108's compound button handling.
 */
public class CompoundViewType extends ViewRule108 {
}
