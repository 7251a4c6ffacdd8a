// Stand-in for javax.inject's Provider: hands out a value.
package sc;

/** Hands out a value on each call. */
public interface a_2 {
    Object get();
}
