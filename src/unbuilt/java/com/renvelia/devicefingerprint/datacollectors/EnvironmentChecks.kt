package com.renvelia.devicefingerprint.datacollectors

import android.content.Context
import android.os.Build
import com.renvelia.devicefingerprint.DeviceFingerprint
import com.renvelia.devicefingerprint.tools.CrashReporter
import com.renvelia.devicefingerprint.tools.NDKMappers
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`
import java.io.File

internal class EnvironmentChecks(
    private val context: Context,
    private val mappers: NDKMappers
) {

    private val packageManager = context.packageManager

    fun isFilesDirAbsent(): Boolean {
        return try {
            val fsPath = context.filesDir.absolutePath
            // A native result of -1 counts as the path not existing, even when java.io.File says
            // it does.
            val inTrustedPlace = mappers.isPathReallyExist(fsPath) != -1
            // True if either the native check or the Java check fails to find the directory.
            !inTrustedPlace || !File(fsPath).exists()
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            // On error this reports the directory as present, the opposite of what the native
            // check would flag.
            false
        }
    }

    fun hasListedPermissions(): Boolean {
        // From Android O onward either permission set is enough; older versions check only the
        // legacy set.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val permissions = listOf(`Deobfuscator$devicefingerprint$Release`.getString(-2438463843989859315L))
            val alternatePermissions = listOf(`Deobfuscator$devicefingerprint$Release`.getString(-2438464028673453043L))
            DeviceFingerprint.hasPermissions(context, permissions) ||
                    DeviceFingerprint.hasPermissions(context, alternatePermissions)
        } else {
            val legacyPermissions = listOf(`Deobfuscator$devicefingerprint$Release`.getString(-2438464217652014067L))
            DeviceFingerprint.hasPermissions(context, legacyPermissions)
        }
    }

    /** True when this process's memory map reads back empty; an unreadable map counts as not empty. */
    fun isProcMapsEmpty(): Boolean {
        return try {
            File("/proc/self/maps").readText().isBlank()
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            false
        }
    }
}
