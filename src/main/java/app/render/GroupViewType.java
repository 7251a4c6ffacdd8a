package app.render;

import viewtypes.ViewGroupType;

/**
 * Base of the rules for frame-like containers, handled as view groups.
 */
public class GroupViewType extends ViewGroupType {
}
