/*
 * Returns the LastOrderBean under the key in the activity intent's extras; any other value falls
 * back to the default, or throws IllegalArgumentException when it is null.
 */
package com.prilaria.order.reorder

import android.app.Activity
import com.prilaria.bean.LastOrderBean

class LastOrderIntentExtra(private val activity: Activity, private val key: String, private val defaultValue: Any?): () -> Any {
    override fun invoke(): Any {
        val value = activity.intent?.extras?.get(key)

        return if (value is LastOrderBean) {
            value
        } else (defaultValue ?: throw IllegalArgumentException(key))
    }
}
