package app.render;

/**
 * Base of the switch rule: CompoundButtonType's compound button handling.
 */
public class CompoundViewType extends CompoundButtonType {
}
