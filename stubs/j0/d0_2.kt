// Stand-in for Compose UI's SubcomposeLayout composable, with its two forms.
package j0

/** Plain: no layout is measured here; the call only runs the measure content's composer check. */
object d0_2 {
    @JvmStatic fun a(state: u_2, modifier: T_2, measure: (Any?, Any?) -> Any?, composer: H.m_2, changed: Int) {
    }

    @JvmStatic fun a(state: i0.j0_2, modifier: B0_2, measure: (Any?, Any?) -> Any?, composer: H.m_2, changed: Int) {
    }
}
