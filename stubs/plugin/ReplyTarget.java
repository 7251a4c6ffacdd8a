// Stand-in for a Pigeon Result: the reply of a plugin call.
package plugin;

/** Where the reply of a plugin call goes. */
public interface ReplyTarget {
}
