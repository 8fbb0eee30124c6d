/*
 * Reads the Boolean extra stored under key from the activity's current intent. A missing intent,
 * extras or key, or a value that is not a Boolean, yields defaultValue. If that default is null,
 * it throws IllegalArgumentException with the key as its message.
 */
package com.prilaria.order.buyer

import android.app.Activity

class ChatIntentRequiredBooleanExtra(
    private val activity: Activity,
    private val key: String,
    private val defaultValue: Any?
) : () -> Any {
    override fun invoke(): Any {
        return activity.intent?.extras
            ?.get(key)
            ?.let { it as? Boolean }
            ?: defaultValue
            ?: throw IllegalArgumentException(key)
    }
}
