// Stand-in for OkHttp's disk cache entry: a type only.
package entries

class CacheRecord
