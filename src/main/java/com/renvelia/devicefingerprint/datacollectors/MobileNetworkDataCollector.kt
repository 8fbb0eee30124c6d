package com.renvelia.devicefingerprint.datacollectors

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.pm.PackageManager
import com.renvelia.devicefingerprint.tools.CrashReporter
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release` as Deobfuscator

internal class MobileNetworkDataCollector( private val context: Context) {
    fun hasSuspiciousMetaData(): Boolean {
        var hasSuspiciousMetaData = false
        try{
            val appInfo = context.packageManager.getApplicationInfo(context.packageName,PackageManager.GET_META_DATA)
            val metaData = appInfo.metaData
            // metaData is null when the manifest declares none, so keySet throws here; the catch
            // below then leaves the result false.
            val metaKeys = metaData.keySet()
                // return@breaker leaves the whole run block and stops scanning at the first
                // matching key, whereas return@forEach would only move on to the next key.
                run breaker@{
                    metaKeys.forEach {
                        // This is a substring test, so any key that contains either string counts.
                        if ((it.contains(Deobfuscator.getString(-2438448510956612595)) || it.contains(Deobfuscator.getString(-2438448553906285555)))) {
                            hasSuspiciousMetaData = true
                            return@breaker
                        }
                    }
                }
        } catch (e: Throwable){
            CrashReporter.logCrash(e)
        }

        return hasSuspiciousMetaData
    }

    fun isDeviceOwnerApp(): Boolean {
        var isDeviceOwnerApp = false
        try{
            // The cast is to a nullable type, so a null service gives a null dpm rather than an
            // exception.
            val dpm: DevicePolicyManager? = context.getSystemService(Deobfuscator.getString(-2438448592560991219)) as DevicePolicyManager?
            val activeAdmins = dpm?.activeAdmins
            if (!activeAdmins.isNullOrEmpty()) {
                // Only the first admin in the collection is examined, so with several active
                // admins the result depends on their order.
                val activeAdminName = activeAdmins.iterator().next().packageName
                isDeviceOwnerApp = activeAdminName == Deobfuscator.getString(-2438448729999944691)
            }
        } catch (e: Throwable){
            CrashReporter.logCrash(e)
        }

        return isDeviceOwnerApp
    }

    fun isProfileOwnerApp(): Boolean {
        var isProfileOwnerApp = false
        try{
            val dpm: DevicePolicyManager? = context.getSystemService(Deobfuscator.getString(-2438448137294457843)) as DevicePolicyManager?
            val activeAdmins = dpm?.activeAdmins
            if (!activeAdmins.isNullOrEmpty()) {
                val activeAdminName = activeAdmins.iterator().next().packageName
                // dpm cannot be null here, because activeAdmins is non-empty only when dpm was
                // non-null.
                isProfileOwnerApp = dpm!!.isProfileOwnerApp(activeAdminName)
            }
        } catch (e: Throwable){
            CrashReporter.logCrash(e)
        }

        return isProfileOwnerApp
    }
}
