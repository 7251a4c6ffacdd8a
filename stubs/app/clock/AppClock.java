// Stand-in for a library's system clock.
package app.clock;

/** The library's clock, built fresh for each caller. */
public final class AppClock {
}
