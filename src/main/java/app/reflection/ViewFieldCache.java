package app.reflection;

import java.lang.reflect.Field;

/**
 * Fields read from views to name a touched one, each looked up once: the click listener's
 * method name behind a view, and the tab behind a Material tab view.
 */
public final class ViewFieldCache {
    public static Field listenerInfo;
    public static Field onClickListener;
    public static Field methodName;
    public static Field tab;
    /** Material's tab view class, or null when the app does not ship it. */
    public static Class<?> tabViewClass = load("com.google.android.material.tabs.TabLayout$TabView");

    private ViewFieldCache() {
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
