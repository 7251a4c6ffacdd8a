// Stand-in for Glide's GlideExecutor.UncaughtThrowableStrategy.
package C3

/** Told of a throwable that a Glide task threw. */
interface b_2 {
    fun q(t: Throwable)
}
