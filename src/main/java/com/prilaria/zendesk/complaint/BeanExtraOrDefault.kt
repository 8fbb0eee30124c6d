package com.prilaria.zendesk.complaint

import android.app.Activity
import com.prilaria.zendesk.bean.SupportContext

/** Returns the intent extra stored under [key] if it is a [SupportContext], otherwise [defaultValue]. */
class BeanExtraOrDefault(
    private val activity: Activity, private val key: String, private val defaultValue: Any?
) : kotlin.Function0<Any?> {
    override fun invoke(): Any? {
        // Missing intent or extras bundle gives null, which fails the SupportContext check and
        // returns the default.
        val extraValue = activity.intent?.extras?.get(key)
        if (extraValue !is SupportContext) return defaultValue
        return extraValue
    }
}
