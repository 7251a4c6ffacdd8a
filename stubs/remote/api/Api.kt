// Stand-in for Play services' remote calls and listener holders: a call on a client, and the slot that holds a listener and its key.
package remote.api

import remote.client.ApiClient

interface ClientCall {
    fun requestLocationUpdates(client: ApiClient, result: Any?)
}

class SlotKey(val listener: Any?, val type: String)

class ListenerSlot(@JvmField var listener: Any?, @JvmField var listenerKey: SlotKey?)
