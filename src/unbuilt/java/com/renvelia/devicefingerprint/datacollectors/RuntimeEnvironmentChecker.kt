package com.renvelia.devicefingerprint.datacollectors

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Debug
import com.renvelia.checkRoot.VerifyRoot
import com.renvelia.devicefingerprint.tools.CrashReporter

/**
 * Checks the runtime environment for an attached debugger, a debuggable
 * application and root access.
 */
class RuntimeEnvironmentChecker(
        private val context: Context,
        private val verifyRoot: VerifyRoot
) {

    /**
     * Returns true if a debugger is currently attached.
     */
    fun isDebuggerConnected(): Boolean {
        return try {
            Debug.isDebuggerConnected()
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            false
        }
    }

    /**
     * Returns true if the application is marked debuggable.
     */
    fun isDebuggable(): Boolean {
        return try {
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            false
        }
    }

    /**
     * Returns true if the device appears to be rooted, as reported by [VerifyRoot].
     */
    fun isRooted(): Boolean {
        return try {
            verifyRoot.isRooted()
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            false
        }
    }
}
