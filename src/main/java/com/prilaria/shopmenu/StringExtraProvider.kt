/*
 * Reads a String extra by key from the activity's intent. A missing or non-String extra falls back
 * to the default, and with no default it throws naming the key.
 */
package com.prilaria.shopmenu

import android.app.Activity
import kotlin.jvm.functions.Function0

internal class StringExtraProvider(
    private val activity: Activity,
    private val key: String,
    private val default: Any?,
) : Function0<Any> {

    override fun invoke(): Any = activity.intent?.extras?.let { it[key] as? String } ?:
        default ?: throw IllegalArgumentException(key.toString())
}
