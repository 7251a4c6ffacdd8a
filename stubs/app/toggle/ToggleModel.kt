// Stand-in for an app-level Compose toggle: checkedState holds whether it is on.
package app.toggle

class ToggleModel(checked: Boolean) {
    @JvmField val checkedState = H.Q0_2(checked)
}
