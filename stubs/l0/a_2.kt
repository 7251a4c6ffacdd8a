// Stand-in for Compose UI's AccessibilityAction: a label and the action run for it.
package l0

class a_2(@JvmField val label: String?, @JvmField val action: Any?)
