// Stand-in for Compose runtime's DisposableEffectScope, the receiver of a DisposableEffect block.
package H

open class X_2
