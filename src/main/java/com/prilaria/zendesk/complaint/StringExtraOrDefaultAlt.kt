package com.prilaria.zendesk.complaint

import android.app.Activity

/** Returns the intent extra stored under [key] if it is a String, otherwise [defaultValue]. */
class StringExtraOrDefaultAlt(
    private val activity: Activity, private val key: String, private val defaultValue: Any?
) : kotlin.Function0<Any?> {
    override fun invoke(): Any? {
        // A missing intent or extras bundle yields null here, so the default is returned rather
        // than throwing.
        val extraValue = activity.intent?.extras?.get(key)
        if (extraValue !is String) return defaultValue
        return extraValue
    }
}
