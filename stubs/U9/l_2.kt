// Stand-in for Compose foundation's PressedInteractionSourceDisposableEffect composable.
package U9

/** Plain: no effect is registered, since no composition is held. */
object l_2 {
    @JvmStatic fun d(source: z.m_2, pressState: Q.t_2, pressInteractions: Map<*, *>, composer: H.m_2, changed: Int) {
    }
}
