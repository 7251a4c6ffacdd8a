// Stand-in for Firestore's GrpcMetadataProvider.
package app.remote

/** Adds metadata to remote calls. */
class RemoteProvider
