/*
 * Callable reference to j_2's createSegment. Given a segment id and the previous k_2, invoke
 * returns a new k_2 built with a third argument of 0. One shared instance is kept in the companion
 * field a.
 */
package Wc

import kotlin.jvm.internal.FunctionReferenceImpl

class g_2 : FunctionReferenceImpl(
    2, j_2::class.java, "createSegment",
    "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
), Function2<Long, k_2?, Any?> {

  override fun invoke(id: Long, prev: k_2?): k_2 {
    // reads j_2.a so that j_2 has been initialized
    j_2.a
    return k_2(id, prev, 0)
  }

  companion object {
    @JvmField
    val a: g_2 = g_2()
  }
}
