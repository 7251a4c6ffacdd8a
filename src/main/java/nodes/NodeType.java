package nodes;

/**
 * The type of a wireframe view; the JSON writer gives it as ordinal + 1.
 */
public enum NodeType {
    BUTTON,
    IMAGE
}
