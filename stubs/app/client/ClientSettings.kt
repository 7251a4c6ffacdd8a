// Stand-in for Firestore's settings.
package app.client

/** The settings of a database client. */
class ClientSettings
