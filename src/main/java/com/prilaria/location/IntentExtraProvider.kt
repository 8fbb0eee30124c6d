/*
 * Supplies a LocationRequestData from the activity's intent extras when invoked.
 */
package com.prilaria.location

import android.app.Activity

internal class IntentExtraProvider(
    private val activity: Activity,
    private val key: String,
    private val defaultValue: LocationRequestData?
) : () -> LocationRequestData {
    override fun invoke(): LocationRequestData {
        // A missing or wrongly typed extra falls back to defaultValue; if that is null too, it
        // throws with the key as message.
        return activity.intent?.extras?.get(key) as? LocationRequestData
            ?: defaultValue ?: throw IllegalArgumentException(key)
    }
}
