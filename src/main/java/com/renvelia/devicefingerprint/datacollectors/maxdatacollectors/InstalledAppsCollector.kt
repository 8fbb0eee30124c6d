/*
 * Reports whether any package in knownPackages is installed, asking PackageChecker with the
 * context's PackageManager. Any Throwable is reported to CrashReporter and turned into false.
 */
package com.renvelia.devicefingerprint.datacollectors.maxdatacollectors

import android.content.Context
import android.content.pm.PackageManager
import com.renvelia.base.PackageChecker
import com.renvelia.devicefingerprint.tools.CrashReporter

/**
 * Checks the installed applications.
 */
internal class InstalledAppsCollector(context: Context) {

    private val packageManager: PackageManager = context.packageManager

    /**
     * Check if there is a known package installed :
     *
     * @return A boolean.
     */
    fun hasKnownPackageInstalled() =
        try {
            // any stops at the first match; when knownPackages is empty it returns false without
            // calling PackageChecker.
            knownPackages.any { PackageChecker.isPackageInstalled(packageManager, it) }
        } catch (t: Throwable) {
            CrashReporter.logCrash(t)
            false
        }

    companion object {
        private val knownPackages = listOf<String>()
    }
}
