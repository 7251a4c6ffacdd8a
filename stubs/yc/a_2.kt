// Stand-in for Kotlin's CoroutineSingletons under its shrunk name: the marker of a suspended call.
package yc

object a_2 {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
