package app.touch;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * Reads back a serialized list of strings, and refuses any class, or array of a class, outside
 * java.lang and java.util.
 */
public final class ListObjectInputStream extends ObjectInputStream {
    public ListObjectInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        String name = desc.getName().replaceFirst("^\\[+L", "");
        if (!name.startsWith("java.lang.") && !name.startsWith("java.util.")) {
            throw new InvalidClassException(name, "not a list of strings");
        }
        return super.resolveClass(desc);
    }
}
