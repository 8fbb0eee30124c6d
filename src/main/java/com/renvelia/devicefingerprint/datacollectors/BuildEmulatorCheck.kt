package com.renvelia.devicefingerprint.datacollectors

import android.os.Build
import com.renvelia.devicefingerprint.tools.CrashReporter
import java.util.Locale

/**
 * Reports whether the device looks like an emulator, judged only from android.os.Build fields and
 * ABI lists.
 */
class BuildEmulatorCheck : FlagProvider {
    /**
     * Markers are lowercased and matched as substrings of lowercased Build values, so entries
     * with uppercase letters, such as "SM-S908E", match regardless of case.
     */
    private val emulatorMarkers = listOf(
        "generic",
        "ranchu",
        "goldfish",
        "vbox86",
        "sdk_gphone",
        "emulator",
        "qemu",
        "p3sxxx",
        "exynos2100",
        "bluestacks",
        "bst",
        "b0q",
        "b0qxxx",
        "SM-S908E",
        "taro",
        "TP1A.220624.014",
        "arm64-v8a",
        "x86_64",
        "vili",
        "vili_in",
        "2107113SI",
        "SKQ1.211006.001",
        "motion_phone_arm64",
        "genymobile",
        "appetize.io",
        "goldfish_x86_64",
        "sdk_gphone64_x86_64",
        "beyond1q",
        "beyond1qlteue",
        "universal8895",
        "z3q",
        "z3qksx",
        "exynos8895",
        "nox",
        "memu",
        "ldplayer",
        "andy",
        "ttvm",
        "r3qxx",
        "SM8150",
        "SM-A908N"
    )


    override fun isEnabled(): Boolean = run { matchesEmulatorBuild() }

    /**
     * Any exception is logged and reported as false, so a failed check counts as "not an
     * emulator".
     */
    private fun matchesEmulatorBuild(): Boolean = runCatching {
        // Build.SOC_MODEL exists only from API 31 (S), so older devices check one field fewer.
        val buildProperties = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) listOf(
                Build.PRODUCT.lowercase(Locale.ROOT),
                Build.MANUFACTURER.lowercase(Locale.ROOT),
                Build.MODEL.lowercase(Locale.ROOT),
                Build.HARDWARE.lowercase(Locale.ROOT),
                Build.BOARD.lowercase(Locale.ROOT),
                Build.BRAND.lowercase(Locale.ROOT),
                Build.DEVICE.lowercase(Locale.ROOT),
                Build.FINGERPRINT.lowercase(Locale.ROOT),
                Build.SOC_MODEL.lowercase(Locale.ROOT),
                Build.TAGS.lowercase(Locale.ROOT)
            ) else listOf(
                Build.PRODUCT.lowercase(Locale.ROOT),
                Build.MANUFACTURER.lowercase(Locale.ROOT),
                Build.MODEL.lowercase(Locale.ROOT),
                Build.HARDWARE.lowercase(Locale.ROOT),
                Build.BOARD.lowercase(Locale.ROOT),
                Build.BRAND.lowercase(Locale.ROOT),
                Build.DEVICE.lowercase(Locale.ROOT),
                Build.FINGERPRINT.lowercase(Locale.ROOT),
                Build.TAGS.lowercase(Locale.ROOT)
            )


        // A property matches if it contains any marker, so short markers like "bst" or "andy" hit
        // any value containing those letters.
        val result = buildProperties.any { entry ->
            emulatorMarkers.any { marker -> entry.contains(marker.lowercase(Locale.ROOT)) }
        } || (Build.BRAND.equals("samsung", ignoreCase = true)
                && Build.MODEL.startsWith("SM-")
                && Build.SUPPORTED_ABIS.contains("x86_64")
                ) || (Build.BRAND.equals("asus", ignoreCase = true)
                && Build.MODEL.startsWith("ASUS_")
                && Build.CPU_ABI.equals("x86_64", ignoreCase = true)
                )
        result
    }.onFailure { CrashReporter.logCrash(it) }.getOrDefault(false)

}
