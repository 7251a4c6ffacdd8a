// Stand-in for Firestore's client: holds what it is initialized with and its worker queue.
package app.client

import android.content.Context
import app.identity.UserIdentity
import app.remote.RemoteProvider

/** A database client; initialize keeps its inputs, since there is no backend here. */
class DataClient {
    @JvmField val worker = Worker()
    @JvmField var context: Context? = null
    @JvmField var user: UserIdentity? = null
    @JvmField var settings: ClientSettings? = null
    @JvmField var provider: RemoteProvider? = null

    fun initialize(context: Context, user: UserIdentity, settings: ClientSettings, provider: RemoteProvider) {
        this.context = context
        this.user = user
        this.settings = settings
        this.provider = provider
    }

    /** The client's worker. */
    class Worker {
        @JvmField val queue = Queue()
    }

    /** The worker's queue, which runs tasks only while enabled. */
    class Queue {
        @JvmField var enabled = true
    }
}
