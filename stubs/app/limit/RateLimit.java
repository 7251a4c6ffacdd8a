// Stand-in for a library's rate limit value: a key, a limit and a time to live.
package app.limit;

/** A limit of events per time to live, under a key. */
public final class RateLimit {
    public final String limiterKey;
    public final long limit;
    public final long timeToLiveMillis;

    public RateLimit(String limiterKey, long limit, long timeToLiveMillis) {
        this.limiterKey = limiterKey;
        this.limit = limit;
        this.timeToLiveMillis = timeToLiveMillis;
    }
}
