// Stand-in for a Dagger bound time source of a library's object graph.
package app.timing;

/** Passed to the library's components; its provider methods are not here. */
public class TimeSource {
}
