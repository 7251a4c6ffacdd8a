// Stand-in for a Dagger IO module of a library's object graph.
package app.io;

/** Passed to the library's components; its provider methods are not here. */
public class IoModule {
}
