package com.prilaria.utils

import android.app.Activity
import android.app.ActivityManager

/** Device and process state the screens check. */
object DeviceUtils {

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        AppUtils.hideKeyboard(activity)
    }

    /** True while this process is the foreground one. */
    @JvmStatic
    fun isAppInForeground(): Boolean {
        val info = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(info)
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    /** True on a large screen (smallest width 600dp or more). */
    @JvmStatic
    fun isTablet(): Boolean =
        android.content.res.Resources.getSystem().configuration.smallestScreenWidthDp >= 600
}
