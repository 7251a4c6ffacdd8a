// Stand-in for a runnable of another library merged under a kind; its bodies are not here.
package com.smartlook

/** Holds the kind that picks its body and its target; running it does nothing here. */
class B_2(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
    }
}
