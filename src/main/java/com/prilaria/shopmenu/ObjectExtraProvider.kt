package com.prilaria.shopmenu

import app.analytics.Analytics
import android.app.Activity
import kotlin.jvm.functions.Function0

internal class ObjectExtraProvider(
    private val activity: Activity,
    private val key: String,
    private val default: Any?,
) : Function0<Any> {

    /**
     * Uses the extra only when it is an Analytics.NavigationSource; otherwise the default, and with no
     * default it throws naming the key.
     */
    override fun invoke(): Any = activity.intent?.extras?.let {
        it[key] as? Analytics.NavigationSource
    } ?: default ?: throw IllegalArgumentException(key.toString())
}
