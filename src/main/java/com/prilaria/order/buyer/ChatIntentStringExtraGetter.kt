/*
 * Reads the String extra stored under key from the activity's current intent, returning
 * defaultValue, which may be null, when the intent, extras or key is missing or the value is not a
 * String.
 */
package com.prilaria.order.buyer

import android.app.Activity

class ChatIntentStringExtraGetter(
    private val activity: Activity,
    private val key: String,
    private val defaultValue: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return activity.intent?.extras
            ?.get(key)
            ?.let { it as? String }
            ?: defaultValue
    }
}
