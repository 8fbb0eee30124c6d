package com.renvelia.devicefingerprint.tools

import com.renvelia.devicefingerprint.DeviceFingerprint

object CrashReporter {
    /**
     * Reports through shared analytics if it is set up. If getSharedAnalytics returns null,
     * nothing is sent.
     */
    fun logCrash(th: Throwable) {
        DeviceFingerprint.helper.sharedAnalytics?.logError("HandledCrash", th)
        // The messages below are composed but not written anywhere
        val msg = th.message
        "run: ${msg}"
        val msgLocalized = th.localizedMessage
        "run: ${msgLocalized}"
        val stack = th.stackTraceToString()
        "run: ${stack}"
    }

    /** Runs the block; a throwable from it is reported like any other crash and gives the fallback. */
    inline fun <T> safeOnFailure(fallback: T, block: () -> T): T =
        try {
            block()
        } catch (t: Throwable) {
            logCrash(t)
            fallback
        }
}
