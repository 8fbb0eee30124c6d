package com.renvelia.devicefingerprint.datacollectors

import android.content.Context
import android.os.Build

/** Where this app was installed from, and whether that was the Play Store. */
class ContextDataCollector(private val context: Context) {
    /** The installing package, or null when the platform does not know it. */
    fun installerSource(): String? = runCatching {
        val packageManager = context.packageManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            packageManager.getInstallerPackageName(context.packageName)
        }
    }.getOrNull()

    /** True when the Play Store installed the app, so its signature was checked there. */
    fun isSignatureVerified(): Boolean = installerSource() == PLAY_STORE_PACKAGE

    private companion object {
        const val PLAY_STORE_PACKAGE = "com.android.vending"
    }
}
