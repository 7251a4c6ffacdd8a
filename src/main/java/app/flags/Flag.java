package app.flags;

/** An on/off switch shared through the component: fragment screens are followed only while it is on. */
public final class Flag {
    public volatile boolean enabled;
}
