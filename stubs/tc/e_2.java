// Stand-in for Kotlin's Lazy under its shrunk name.
package tc;

/** kotlin.Lazy. */
public interface e_2<T> extends kotlin.Lazy<T> {
}
