package ga

import java.util.TreeMap

/** Turns a connection's header fields into a map by header name, case ignored; the status line's null key is left out. */
object a_2 {
    fun c(headerFields: Map<String?, List<String>>): Map<String, List<String>> {
        val headers = TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER)
        headerFields.forEach { (name, values) -> if (name != null) headers[name] = values }
        return headers
    }
}
