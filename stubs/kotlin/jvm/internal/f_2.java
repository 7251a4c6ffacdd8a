// Stand-in for the Kotlin runtime's FunctionBase under its shrunk name: a function that reports its parameter count.
package kotlin.jvm.internal;

public interface f_2 {
    int getArity();
}
