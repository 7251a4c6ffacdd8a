package reflection;

import java.lang.reflect.Field;

/**
 * Reflection helper: reads a field that was made accessible, as an unchecked call.
 */
public final class Fields {
    private Fields() {
    }

    public static Object readField(final Object owner, final Field field) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
