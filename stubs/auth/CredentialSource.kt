// Stand-in for Firestore's credentials provider: a type only.
package auth

interface CredentialSource
