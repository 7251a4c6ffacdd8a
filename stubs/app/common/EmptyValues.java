// Stand-in for a library's empty-value constant, passed when a transition carries no data.
package app.common;

public final class EmptyValues {
    public static final Object DEFAULT = new Object();

    private EmptyValues() {
    }
}
