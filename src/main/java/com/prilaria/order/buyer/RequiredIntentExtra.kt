/*
 * Like IntentExtraProvider, but throws IllegalArgumentException carrying the key when neither
 * extra nor default is present.
 */
package com.prilaria.order.buyer

import android.app.Activity

internal class RequiredIntentExtra(
    private val activity: Activity,
    private val key: String,
    private val defaultValueString: Any?
) : () -> Any
{
    override fun invoke(): Any = (activity.intent?.extras?.get(key) as? String ?: defaultValueString) ?: throw IllegalArgumentException(key)
}
