/*
 * Returns the Boolean stored under the key in the activity intent's extras, otherwise the default,
 * throwing IllegalArgumentException with the key when that default is null.
 */
package com.prilaria.order.reorder

import android.app.Activity

class BooleanIntentExtra(private val activity: Activity, private val key: String, private val defaultValue: Any?): () -> Any {
    override fun invoke(): Any {
        val value = activity.intent?.extras?.get(key)

        return if (value is Boolean) {
            value
        } else (defaultValue ?: throw IllegalArgumentException(key))
    }
}
