package com.renvelia.devicefingerprint.datacollectors

import android.content.Context
import com.renvelia.base.PackageChecker
import com.renvelia.devicefingerprint.tools.CrashReporter

/**
 * Checks which package names from the lists in [SuspiciousPackageLists]
 * are installed on the device.
 */
class SuspiciousPackageFinder(private val context: Context) {

    /**
     * Returns the listed packages that are installed on the device.
     */
    fun getSuspiciousPackages(): List<String> {
        return try {
            val pm = context.packageManager

            val packages = buildList {
                addAll(SuspiciousPackageLists.packageNamesA)
                addAll(SuspiciousPackageLists.packageNamesB)
                addAll(SuspiciousPackageLists.packageNamesC)
                addAll(SuspiciousPackageLists.packageNamesD())
                addAll(SuspiciousPackageLists.packageNamesE())
                addAll(SuspiciousPackageLists.packageNamesF())
            }

            packages.filter { PackageChecker.isPackageInstalled(pm, it) }
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            emptyList()
        }
    }
}
