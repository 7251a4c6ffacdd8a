package app.media;

/**
 * The type of Logger.sharedState. Nothing in the SDK reads that field or calls on this type, so it
 * carries no members.
 */
public final class SharedState {
}
