package com.renvelia.devicefingerprint.datacollectors

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import com.renvelia.devicefingerprint.models.devicedataholder.CameraInjectionInfo
import com.renvelia.devicefingerprint.tools.CrashReporter

/**
 * Lists the apps that handle image capture intents and flags when more than
 * one is installed. Only checked up to API 29.
 */
internal class CameraInjectionDetector(val context: Context) : CameraInfoProvider {

    override fun getCameraInfo(): CameraInjectionInfo {
        return try {
            if (Build.VERSION.SDK_INT <= 29) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val resolveInfos = context.packageManager.queryIntentActivities(intent, 0)

                CameraInjectionInfo(
                        isInjectionPossible = resolveInfos.size > 1,
                        packageNamesOfInjectionApps = resolveInfos.map { it.activityInfo.packageName }
                )
            } else {
                CameraInjectionInfo(false, emptyList())
            }
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            CameraInjectionInfo(false, emptyList())
        }
    }
}
