/*
 * Reads the app's label, version and package name for the context's own package. Every public
 * getter catches any Throwable, logs it through logCrash and returns an empty string instead of
 * throwing.
 */
package com.renvelia.base

import android.content.Context
import android.content.pm.PackageInfo

class AppInfoReader(private val context: Context) {

    /**
     * Looks up this app's own package with no extra flags; on failure it logs the error and
     * returns null, so callers must handle null.
     */
    private fun loadPackageInfo(): PackageInfo? {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Throwable) {
            logCrash(e)
            null
        }
    }

    /**
     * Reads the label from applicationInfo, so it never calls loadPackageInfo.
     */
    fun getAppLabel(): String {
        return try {
            context.applicationInfo.loadLabel(context.packageManager).toString()
        } catch (e: Throwable) {
            logCrash(e)
            ""
        }
    }

    /**
     * Joins the name and code with a plus sign, so name 1.2 and code 7 give 1.2+7; if the package
     * lookup fails, the result is just +.
     */
    fun getVersionName(): String {
        return try {
            val packageInfo = loadPackageInfo()
            (packageInfo?.versionName ?: "") + "+" + (packageInfo?.versionCode?.toString() ?: "")
        } catch (e: Throwable) {
            logCrash(e)
            ""
        }
    }

    /**
     * Returns an empty string when loadPackageInfo yields null.
     */
    fun getPackageName2(): String {
        return try {
            loadPackageInfo()?.packageName ?: ""
        } catch (e: Throwable) {
            logCrash(e)
            ""
        }
    }
}
