package app.json

import org.json.JSONObject

/** Turns the JSON text of a preferences file into map entries. */
object JsonSerialization {

    /**
     * Puts every key of the JSON object [json] into [map], a JSON null as null. The whole text is
     * parsed first, so text that is not a JSON object throws JSONException before [map] changes.
     */
    @JvmStatic
    fun deserializeAndFillMap(json: String, map: MutableMap<String, Any?>) {
        val obj = JSONObject(json)
        for (key in obj.keys()) {
            val value = obj.get(key)
            map[key] = if (value == JSONObject.NULL) null else value
        }
    }
}
