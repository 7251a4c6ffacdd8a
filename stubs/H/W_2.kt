// Stand-in for Compose runtime's DisposableEffectResult: dispose runs when the effect leaves.
package H

interface W_2 {
    fun dispose()
}
