/*
 * Reports whether a package is installed by trying to fetch its info.
 */
package com.renvelia.base

import android.content.pm.PackageManager
import android.os.Build

object PackageChecker {

    fun isPackageInstalled(packageManager: PackageManager, packageName: String): Boolean {
        return try {
            // API 33 and later need the PackageInfoFlags overload, while older versions take the
            // int flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                )
            } else {
                packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            }
            // Reached only if the lookup returned without throwing.
            true
        } catch (e: Throwable) {
            // Any Throwable, including an unknown package name, counts as not installed.
            false
        }
    }
}
