package com.renvelia.devicefingerprint.datacollectors

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import com.renvelia.devicefingerprint.tools.CrashReporter

/**
 * Remote-control check behind [SupportProvider]: true while the screen is also shown on another
 * display (cast, mirrored or recorded through a virtual display).
 */
internal class NetworkStateCollector(private val context: Context) : SupportProvider {
    override fun isSupported(): Boolean {
        return try {
            val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            displayManager.displays.any { it.displayId != Display.DEFAULT_DISPLAY }
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            false
        }
    }
}
