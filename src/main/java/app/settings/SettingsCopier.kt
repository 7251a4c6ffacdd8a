/*
 * Copies the sixteen state fields of a fixed SettingsState onto whichever SettingsBuilder it is
 * invoked with, each to the field of the same name. Nothing else on the builder is changed.
 */
package app.settings

class SettingsCopier(private val source:SettingsState) : Function1<SettingsBuilder, Unit> {
  override fun invoke(to:SettingsBuilder) {
    to.state1 = source.state1
    to.state2 = source.state2
    to.state3 = source.state3
    to.state4 = source.state4
    to.state5 = source.state5
    to.state6 = source.state6
    to.state7 = source.state7
    to.state8 = source.state8
    to.state9 = source.state9
    to.state10 = source.state10
    to.state11 = source.state11
    to.state12 = source.state12
    to.state13 = source.state13
    to.state14 = source.state14
    to.state15 = source.state15
    to.state16 = source.state16
  }
}
