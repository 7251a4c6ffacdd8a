package viewtypes;

/**
 * Base of the rules for library containers that scroll or lay out their children.
 */
public class ViewTypeBase extends ViewGroupType {
}
