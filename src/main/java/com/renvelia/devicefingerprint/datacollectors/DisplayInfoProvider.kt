package com.renvelia.devicefingerprint.datacollectors

import android.content.Context
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import com.renvelia.devicefingerprint.tools.CrashReporter

/**
 * Display metrics and settings; every getter logs failures and returns -1, or an empty string for
 * the size category.
 */
class DisplayInfoProvider(
    private var context: Context
) {
    private var displayManager: DisplayManager

    init {
        displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    fun getDensityDpi(): Int =
        runCatching {
            context.resources.displayMetrics.densityDpi
        }.onFailure { CrashReporter.logCrash(it) }.getOrDefault(-1)


    /**
     * getRealMetrics includes system decoration areas, so the size can exceed the app's usable
     * height.
     */
    fun getHeightPixels(): Int =
        runCatching {
            val displayMetrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            displayMetrics.heightPixels
        }.onFailure { CrashReporter.logCrash(it) }.getOrDefault(-1)

    fun getScreenSizeCategory(): String =
        runCatching {
            // Masking keeps only the size bits of screenLayout; XLARGE and UNDEFINED fall to the
            // else label.
            when (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
                Configuration.SCREENLAYOUT_SIZE_SMALL -> "Small screen"
                Configuration.SCREENLAYOUT_SIZE_NORMAL -> "Normal screen"
                Configuration.SCREENLAYOUT_SIZE_LARGE -> "Large screen"
                else -> "Screen size is neither large, normal or small"
            }
        }.onFailure { CrashReporter.logCrash(it) }.getOrDefault("")

    /**
     * Full physical width from real metrics, like getHeightPixels.
     */
    fun getWidthPixels(): Int =
        runCatching {
            val displayMetrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            displayMetrics.widthPixels
        }.onFailure { CrashReporter.logCrash(it) }.getOrDefault(-1)

    fun getScreenBrightness(): Int = runCatching {
        // Throws when the setting is absent; that case, and any other failure, yields -1.
        Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
    }.onFailure { CrashReporter.logCrash(it) }.getOrDefault(-1)

    fun getDisplayCount(): Int =
        runCatching {
            // Counts every display the manager reports, including secondary or virtual ones.
            displayManager.displays.size
        }.onFailure { CrashReporter.logCrash(it) }.getOrDefault(-1)
}
