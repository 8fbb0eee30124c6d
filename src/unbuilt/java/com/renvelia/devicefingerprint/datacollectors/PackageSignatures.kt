package com.renvelia.devicefingerprint.datacollectors

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import com.renvelia.devicefingerprint.tools.CrashReporter

/**
 * Retrieves the signing certificates of this package.
 * Supports both modern signing info (API 28+) and legacy signatures.
 *
 * @param context The context for accessing package manager.
 */
internal class PackageSignatures(private val context: Context) {

    /**
     * Returns an array of [Signature] objects representing signing certificates.
     * Returns empty array on failure.
     */
    fun getSigningCertificates(): Array<Signature> {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val info = context.packageManager.getPackageInfo(
                        context.packageName, PackageManager.GET_SIGNING_CERTIFICATES
                )
                info.signingInfo!!.signingCertificateHistory
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(
                        context.packageName, PackageManager.GET_SIGNATURES
                ).signatures!!
            }
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            emptyArray()
        }
    }
}
