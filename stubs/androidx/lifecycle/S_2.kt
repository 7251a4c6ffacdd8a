// Stand-in for AndroidX Lifecycle's NewInstanceFactory: creates a model through its no-argument constructor.
package androidx.lifecycle

class S_2 {
    fun create(type: Class<*>): Any = type.getDeclaredConstructor().newInstance()
}
