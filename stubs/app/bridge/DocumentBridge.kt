// Stand-in for FlutterFire's cloud_firestore plugin: one store per app and the open transactions.
package app.bridge

import app.documents.TransactionHandler

/** Keeps the open transactions by id; storeFor gives the store of an app. */
class DocumentBridge {
    @JvmField val transactionHandlers: MutableMap<String, TransactionHandler> = HashMap()

    /** A store; document names a document by path. */
    class Store(@JvmField val app: AppDescriptor) {
        fun document(path: String): DocumentRef = DocumentRef(this, path)
    }

    /** A document of a store. */
    class DocumentRef(@JvmField val store: Store, @JvmField val path: String)

    companion object {
        private val stores = HashMap<String, Store>()

        @JvmStatic
        fun storeFor(app: AppDescriptor): Store = synchronized(stores) { stores.getOrPut(app.appName) { Store(app) } }
    }
}
