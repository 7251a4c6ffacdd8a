// Stand-in for a serializer that a library's object graph provides.
package app.data;

/** A value of the library's graph, only cast to here. */
public class DataSerializer {
}
