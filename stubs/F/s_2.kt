// Stand-in for Compose Material's DrawerState: a is its swipeable state, with the confirm callback a and the current value b.
package F

class s_2(initial: t_2, confirmStateChange: (Any?) -> Any?) {
    /** The swipeable state: a asks whether a change is allowed, b holds the current value. */
    class Swipeable(@JvmField val a: (Any?) -> Any?, @JvmField val b: H.Q0_2)

    @JvmField val a = Swipeable(confirmStateChange, H.Q0_2(initial))
}
