// Stand-in for Firestore's User.
package app.identity

/** The signed-in user of a client. */
class UserIdentity(@JvmField val uid: String?)
