/*
 * Returns the activity's intent extra for key if it is a String, otherwise defaultValueString.
 */
package com.prilaria.order.buyer

import android.app.Activity

internal class IntentExtraProvider(
    private val activity: Activity,
    private val key: String,
    private val defaultValueString: Any?
) : () -> Any?
{
    override operator fun invoke(): Any? = activity.intent?.extras?.get(key) as? String ?: defaultValueString
}
