package app.render;

/**
 * Base of the compound button rules: ViewRule108's handling.
 */
public class CompoundButtonType extends ViewRule108 {
}
