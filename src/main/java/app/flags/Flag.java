package app.flags;

/** An on/off switch shared through the component: fragment screens are followed only while it is on, as they are at first. */
public final class Flag {
    public volatile boolean enabled = true;
}
