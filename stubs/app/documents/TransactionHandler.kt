// Stand-in for FlutterFire's transaction handler: reads a document inside a transaction.
package app.documents

import app.bridge.DocumentBridge

/** Reads a document in its transaction. */
interface TransactionHandler {
    fun get(document: DocumentBridge.DocumentRef): Any?
}
