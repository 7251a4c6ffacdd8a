// Stand-in for a Dagger app module of a library's object graph.
package app.modules;

/** Passed to the library's components; its provider methods are not here. */
public class AppModule {
}
