// Stand-in for AndroidX Lifecycle's ViewModelProvider: get finds or makes the model of a class under a key.
package app.lifecycle

import androidx.lifecycle.S_2
import androidx.lifecycle.f0_2

class ModelProvider(@JvmField val owner: f0_2, @JvmField val factory: S_2) {
    fun get(type: Class<*>, key: String): Any = owner.store.getOrPut(key) { factory.create(type) }
}
