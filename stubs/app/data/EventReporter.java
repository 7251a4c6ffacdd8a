// Stand-in for a Dagger bound event reporter of a library's object graph.
package app.data;

/** Passed to the library's components; its provider methods are not here. */
public class EventReporter {
}
