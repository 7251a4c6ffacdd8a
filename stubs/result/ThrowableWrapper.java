// Stand-in for Kotlin's Result.Failure: holds the throwable of a failed result.
package result;

import java.io.Serializable;

/** A failed result. */
public final class ThrowableWrapper implements Serializable {
    public final Throwable throwable;

    public ThrowableWrapper(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        return "Failure(" + throwable + ")";
    }
}
