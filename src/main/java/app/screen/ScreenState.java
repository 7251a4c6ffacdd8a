package app.screen;

import java.util.ArrayList;

/**
 * What is known of the screen being recorded: the offset of its content on the display, the views
 * hidden on it, and the index of its frame (-1 before the first).
 */
public final class ScreenState {
    public int offsetX;
    public int offsetY;
    public final ArrayList occludedViews = new ArrayList();
    public int index = -1;
}
