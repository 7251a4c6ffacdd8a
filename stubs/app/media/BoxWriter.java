// Stand-in for JCodec's ToJSON: appends the named public fields of an object as JSON members.
package app.media;

public final class BoxWriter {
    public static void dumpFields(Object object, StringBuilder builder, String... fields) {
        builder.append('{');
        for (int i = 0; i < fields.length; i++) {
            try {
                Object value = object.getClass().getField(fields[i]).get(object);
                builder.append(i > 0 ? "," : "").append('"').append(fields[i]).append("\":").append(value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(fields[i], e);
            }
        }
        builder.append('}');
    }
}
