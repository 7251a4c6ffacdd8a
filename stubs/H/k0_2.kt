// Stand-in for Compose runtime's recompose scope, handed to a composer action.
package H

open class k0_2
