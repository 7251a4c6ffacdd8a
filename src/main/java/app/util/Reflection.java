package app.util;

import java.lang.reflect.Field;

/** Reads fields found by reflection. */
public final class Reflection {
    private Reflection() {
    }

    /** The field's value on target, or null when it cannot be read. */
    public static Object getValue(Object target, Field field) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
