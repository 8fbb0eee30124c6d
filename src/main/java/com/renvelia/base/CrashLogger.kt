/*
 * Writes a throwable's message, localized message and full stack trace as three debug lines tagged
 * SdkCrash.
 */
@file:JvmName("CrashLogger")

package com.renvelia.base

import io.sentry.android.core.SentryLogcatAdapter

fun logCrash(th: Throwable) {
    SentryLogcatAdapter.d("SdkCrash", "run: ${th.message}")
    SentryLogcatAdapter.d("SdkCrash", "run: ${th.localizedMessage}")
    SentryLogcatAdapter.d("SdkCrash", "run: ${th.stackTraceToString()}")
}
