// Stand-in for a storage client that a library's object graph provides.
package app.storage;

/** A value of the library's graph, only cast to here. */
public class StorageManager {
}
