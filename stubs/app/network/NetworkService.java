// Stand-in for a network service that a library's object graph provides.
package app.network;

/** A value of the library's graph, only cast to here. */
public class NetworkService {
}
