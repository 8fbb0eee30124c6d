/*
 * Supplies a Boolean intent extra; a missing intent, key or non-Boolean value yields the default,
 * and a null default throws IllegalArgumentException.
 */
package com.prilaria.order.reorder

import android.app.Activity

class BooleanIntentExtraFallback(private val activity: Activity, private val key: String, private val defaultValue: Any?): () -> Any {
    override fun invoke(): Any {
        val value = activity.intent?.extras?.get(key)

        return if (value is Boolean) {
            value
        } else (defaultValue ?: throw IllegalArgumentException(key))
    }
}
