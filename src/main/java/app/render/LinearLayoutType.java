package app.render;

import viewtypes.ViewGroupType;

/**
 * Base of the rules for linear layouts, handled as view groups.
 */
public class LinearLayoutType extends ViewGroupType {
}
