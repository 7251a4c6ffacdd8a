package app.gesture;

/** A name given to whatever is touched at exactly x and y; used once and then dropped. */
public final class TouchLabel {
    public final int x;
    public final int y;
    public final String name;

    public TouchLabel(int x, int y, String name) {
        this.x = x;
        this.y = y;
        this.name = name;
    }
}
