/*
 * Tests that run library callback bodies through the shared callback classes ActionLambda,
 * DispatchCallback and DispatchRunnable, and check the state each one leaves behind. The first
 * runs a draw-cache block against a compat node. The second runs a pending focus pass on an
 * invalidation host. The third runs a reference-cleaner loop on its own thread. Each test builds
 * its own objects, and Robolectric supplies the application context the host needs.
 */
package app.callbacks

import androidx.compose.ui.node.BackwardsCompatNode
import app.cache.ReferenceCleaner
import app.cache.TrackedReference
import app.dispatch.DispatchRunnable
import app.focus.FocusPropertiesHolder
import app.focus.FocusTarget
import app.focus.InvalidationHost
import app.ui.ModifierNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Library bodies merged into the SDK's shared callbacks. */
@RunWith(RobolectricTestRunner::class)
class MergedCallbacksTest {
    /**
     * Joins a modifier node with the focus-properties marker so the host can queue it as a
     * property node. Unlike the target, it is never marked attached.
     */
    private class Properties : ModifierNode(), FocusPropertiesHolder

    @Test
    fun aDrawCacheIsBuiltWhenTheBlockSetsItsResult() {
        val result = Any()
        // The block only stores result through its scope. The asserts then expect cache.a to pair
        // the node passed to ActionLambda with that same object.
        val cache = U.d_2 { scope -> (scope as U.d_2.Scope).b = result }
        val node = BackwardsCompatNode()
        ActionLambda(cache, 10, node).invoke()
        assertSame(node, cache.a.a)
        assertSame(result, cache.a.b)
    }

    @Test
    fun aPropertiesNodeDetachedBeforeTheFocusPassIsSkipped() {
        val host = InvalidationHost(RuntimeEnvironment.getApplication())
        val target = FocusTarget().apply { isAttached = true }
        host.pendingPropertyNodes.add(Properties())
        host.pendingTargetNodes.add(target)
        // The target is invalidated before the pass, so the false read at the end comes from the
        // pass and not from a target that was never marked.
        target.invalidateFocus()
        DispatchCallback(4, host).invoke()
        // Both queues must be drained, including the property node that was skipped.
        assertTrue(host.pendingPropertyNodes.isEmpty() && host.pendingTargetNodes.isEmpty())
        assertEquals(false, target.invalidated)
    }

    @Test
    fun theReferenceCleanerWaitsAgainAfterAnInterrupt() {
        val cleaner = ReferenceCleaner()
        // The thread is a daemon so that, if the loop never exits, it cannot keep the JVM alive
        // after the tests.
        val thread = Thread(DispatchRunnable(16, cleaner)).apply { isDaemon = true; start() }
        thread.interrupt()
        Thread.sleep(300)
        // After the interrupt and a 300 ms pause, a WAITING state shows that the loop swallowed
        // the interrupt and blocked again instead of ending.
        assertEquals(Thread.State.WAITING, thread.state)
        val reference = TrackedReference(Any(), cleaner.referenceQueue)
        cleaner.active.add(reference)
        // Enqueuing the reference by hand stands in for garbage collection. The loop should then
        // take it off the queue and remove it from active.
        reference.enqueue()
        val until = System.currentTimeMillis() + 5000
        // The test polls every 10 ms for up to 5 s, because removal happens on the cleaner thread.
        while (cleaner.active.isNotEmpty() && System.currentTimeMillis() < until) Thread.sleep(10)
        assertTrue(cleaner.active.isEmpty())
    }
}
