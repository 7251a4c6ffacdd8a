// Stand-in for Crashlytics' metadata store: holds the workers it is given.
package metadata

class MetadataStore(@JvmField val workers: Any?)
