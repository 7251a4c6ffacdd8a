// Stand-in for a publisher that a library's object graph provides.
package app.data;

/** A value of the library's graph, only cast to here. */
public class DataPublisher {
}
