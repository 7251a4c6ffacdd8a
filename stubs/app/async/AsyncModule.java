// Stand-in for a Dagger async module of a library's object graph.
package app.async;

/** Passed to the library's components; its provider methods are not here. */
public class AsyncModule {
}
