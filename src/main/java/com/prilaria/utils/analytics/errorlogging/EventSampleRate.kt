/*
 * Holds one Gson-parsed sampling rule: a condition kind, a text to match and a keep probability in
 * limit, defaulting to 1.0.
 */
package com.prilaria.utils.analytics.errorlogging

import com.google.gson.annotations.SerializedName

class EventSampleRate {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("limit")
    var limit: Double = 1.0

    val limitType: ConditionType
        get() {
            // Matches case-insensitively against each entry's value, so "EVENT_TYPE" resolves too;
            // a null or unrecognised type yields UNKNOWN.
            ConditionType.entries.forEach {
                if (it.value.equals(type, ignoreCase = true)) {
                    return it
                }
            }
            return ConditionType.UNKNOWN
        }
}
