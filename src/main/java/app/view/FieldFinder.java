package app.view;

import java.lang.reflect.Field;

/** Finds a declared field by name in a class or its superclasses and makes it readable. */
public final class FieldFinder {
    private FieldFinder() {
    }

    public static Field find(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // Looked up again in the superclass.
            }
        }
        throw new NoSuchFieldException(name);
    }
}
