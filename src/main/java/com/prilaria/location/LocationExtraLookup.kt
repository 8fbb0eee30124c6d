/*
 * Fetches a LocationRequestData extra from the activity's intent, else the default.
 */
package com.prilaria.location

import android.app.Activity

class LocationExtraLookup(
    private val activity: Activity,
    private val key: String,
    private val defaultValue: LocationRequestData?
) {
    operator fun invoke(): LocationRequestData {
        val result = activity.intent?.extras?.get(key)
        val value = if (result !is LocationRequestData) {
            defaultValue
        } else {
            result
        }
        // A missing extra with a null default throws IllegalArgumentException carrying the key.
        return requireNotNull(value) { key }
    }
}
