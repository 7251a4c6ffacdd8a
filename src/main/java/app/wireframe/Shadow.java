package app.wireframe;

/**
 * The shadow a skeleton casts, light or dark.
 */
public enum Shadow {
    Light,
    Dark
}
