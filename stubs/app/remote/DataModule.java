// Stand-in for a Dagger data module of a library's object graph.
package app.remote;

/** Passed to the library's components; its provider methods are not here. */
public class DataModule {
}
