/*
 * Turns a JSON object string into nested TreeMaps and ArrayLists. Nested objects become maps,
 * arrays become lists, and JSON null becomes Kotlin null. Because every map is a TreeMap, keys
 * come out in sorted order at every level, so serializing the result again gives a stable key
 * order.
 */
package com.renvelia.devicefingerprint.tools

import org.json.JSONArray
import org.json.JSONObject
import java.util.TreeMap

object JsonConverter {
    fun jsonToMap(json: String): TreeMap<String, Any?> {
        return parseJsonToMap(json)
    }

    private fun parseJsonToMap(json: String): TreeMap<String, Any?> {
        // Malformed input makes the JSONObject constructor throw JSONException, and nothing here
        // catches it, so callers receive the exception.
        val jsonObject = JSONObject(json)
        return if (jsonObject == JSONObject.NULL) TreeMap() else jsonObjectToMap(jsonObject)
    }

    private fun jsonObjectToMap(jsonObject: JSONObject): TreeMap<String, Any?> {
        val mappers = TreeMap<String, Any?>()
        for (key in jsonObject.keys()) {
            // A JSON null is stored as a real null, so a key with a null value stays in the map
            // rather than being dropped.
            val value = jsonObject.get(key).takeUnless { it == JSONObject.NULL }
            mappers[key] = if (value is JSONArray) {
                jsonArrayToList(value)
            } else if (value is JSONObject) {
                jsonObjectToMap(value)
            } else value
        }
        return mappers
    }

    fun jsonArrayToList(array: JSONArray): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        for (i in 0 until array.length()) {
            // JSONArray.get does not return Kotlin null for JSON null; the JSONObject.NULL branch
            // below handles that case instead.
            val value = array.get(i).takeUnless { it == null }
            list.add(
                when (value) {
                    is JSONArray -> jsonArrayToList(value)
                    is JSONObject -> jsonObjectToMap(value)
                    JSONObject.NULL -> null
                    else -> value
                }
            )
        }
        return list
    }
}
