// Stand-in for Play services' default API options: the single instance.
package location.defaults

import location.ClientOptions

object DefaultOptions : ClientOptions()
