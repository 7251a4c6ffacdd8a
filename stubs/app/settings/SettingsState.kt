// Stand-in for the settings object that SettingsCopier reads (its origin is not known): it holds the sixteen values it is given.
package app.settings

class SettingsState(
    val state1: Any?,
    val state2: Any?,
    val state3: Any?,
    val state4: Any?,
    val state5: Any?,
    val state6: Any?,
    val state7: Any?,
    val state8: Any?,
    val state9: Any?,
    val state10: Any?,
    val state11: Any?,
    val state12: Any?,
    val state13: Any?,
    val state14: Any?,
    val state15: Any?,
    val state16: Any?,
)
