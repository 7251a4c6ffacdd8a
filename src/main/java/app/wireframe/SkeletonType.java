package app.wireframe;

/**
 * What a skeleton stands for in the wireframe: a drawn image or shape, or a line of text.
 */
public enum SkeletonType {
    IMAGE,
    TEXT
}
