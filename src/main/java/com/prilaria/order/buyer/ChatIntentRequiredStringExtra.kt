/*
 * Reads the String extra stored under key from the activity's current intent. A missing intent,
 * extras or key, or a value that is not a String, yields defaultValue. If that default is null, it
 * throws IllegalArgumentException with the key as its message.
 */
package com.prilaria.order.buyer

import android.app.Activity

class ChatIntentRequiredStringExtra(
    private val activity: Activity,
    private val key: String,
    private val defaultValue: Any?
) : () -> Any {
    override fun invoke(): Any {
        return activity.intent?.extras
            ?.get(key)
            ?.let { it as? String }
            ?: defaultValue
            ?: throw IllegalArgumentException(key)
    }
}
