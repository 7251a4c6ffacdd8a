// Stand-in for a Pigeon Result's error reply.
package channel;

/** Takes the error reply of a plugin call. */
public interface ReplySink {
    void reply(Object error);
}
