package capture;

import java.lang.reflect.Field;

/**
 * Holds the window manager's global instance and its two parallel lists of root views and their
 * layout params, reached by reflection once attach() has run.
 */
public final class WindowManagerGlobals {
    public static Object instance;
    public static Field rootsField;
    public static Field attachInfosField;

    private WindowManagerGlobals() {
    }

    public static void attach() throws ReflectiveOperationException {
        final Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        final Field roots = global.getDeclaredField("mViews");
        final Field params = global.getDeclaredField("mParams");
        roots.setAccessible(true);
        params.setAccessible(true);
        rootsField = roots;
        attachInfosField = params;
        instance = global.getMethod("getInstance").invoke(null);
    }
}
