// Stand-in for Compose runtime's ProvidedValue: a composition local and the value given for it.
package H

class u0_2(@JvmField val local: Any?, @JvmField val value: Any?)
