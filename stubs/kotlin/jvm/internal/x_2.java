// Stand-in for the Kotlin runtime's Reflection under its shrunk name: renders a lambda as the function type it implements.
package kotlin.jvm.internal;

public final class x_2 {
    private static final String FUNCTIONS = "kotlin.jvm.functions.";

    public static String a(Object lambda) {
        String text = lambda.getClass().getGenericInterfaces()[0].toString();
        return text.startsWith(FUNCTIONS) ? text.substring(FUNCTIONS.length()) : text;
    }
}
