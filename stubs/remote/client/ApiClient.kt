// Stand-in for Play services' API client: a type only.
package remote.client

open class ApiClient
