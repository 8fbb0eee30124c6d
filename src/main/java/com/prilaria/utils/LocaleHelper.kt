package com.prilaria.utils

import android.content.Context
import android.view.View

/** Layout direction of the screen it is made for (FilterActivity mirrors its slider labels in RTL). */
class LocaleHelper(private val context: Context) {

    fun isRTL(): Boolean = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
