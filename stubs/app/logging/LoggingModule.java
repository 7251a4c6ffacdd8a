// Stand-in for a Dagger application module of a library's object graph.
package app.logging;

/** Passed to the library's components; its provider methods are not here. */
public class LoggingModule {
}
