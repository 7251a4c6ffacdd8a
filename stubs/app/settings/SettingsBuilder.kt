// Stand-in for the builder that SettingsCopier fills (its origin is not known): it holds the sixteen values set on it.
package app.settings

class SettingsBuilder {
    var state1: Any? = null
    var state2: Any? = null
    var state3: Any? = null
    var state4: Any? = null
    var state5: Any? = null
    var state6: Any? = null
    var state7: Any? = null
    var state8: Any? = null
    var state9: Any? = null
    var state10: Any? = null
    var state11: Any? = null
    var state12: Any? = null
    var state13: Any? = null
    var state14: Any? = null
    var state15: Any? = null
    var state16: Any? = null
}
