// Stand-in for kotlinx's CoroutineScope under its shrunk name: the same type, by alias.
package Pc

typealias z_2 = kotlinx.coroutines.CoroutineScope
