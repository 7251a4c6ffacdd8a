package app.media;

import java.util.HashMap;

/** An event with a value, the screen it happened on and its properties; internal when the SDK made it. */
public final class TrackedEvent {
    public final String name;
    public final float value;
    public final String screen;
    public final HashMap properties;
    public boolean internal;

    public TrackedEvent(String name, float value, String screen, HashMap properties) {
        this.name = name;
        this.value = value;
        this.screen = screen;
        this.properties = properties;
    }
}
