package com.renvelia.devicefingerprint.datacollectors

import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.Base64
import androidx.core.graphics.drawable.toBitmap
import com.renvelia.devicefingerprint.DeviceFingerprint
import com.renvelia.devicefingerprint.tools.CrashReporter
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release` as Deobfuscator
import java.io.ByteArrayOutputStream

/**
 * Reads the current wallpaper's info and image, gated on runtime permission checks that differ by
 * API level.
 */
class WallpaperCollector(val context: Context) {
    private val wallpaperManager = WallpaperManager.getInstance(context)

    /**
     * Returns null when the permission is not granted or when the call throws.
     */
    fun getWallpaperInfo(): WallpaperInfo? =
        runCatching {
            // On API 33 (TIRAMISU) and below a permission is checked first; above that the info is
            // read directly.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                val requiredPermissions =
                    listOf(Deobfuscator.getString(-2438439852302543859L))
                val ungrantedPermission =
                    DeviceFingerprint.helper.hasPermissions(
                        context,
                        requiredPermissions
                    )
                // The flag is true when hasAllPermissions succeeds, so this branch runs only with
                // every permission granted.
                if (ungrantedPermission) {
                    wallpaperManager.wallpaperInfo
                } else {
                    null
                }
            } else {
                wallpaperManager.wallpaperInfo
            }
        }.onFailure { CrashReporter.logCrash(it) }.getOrNull()

    /**
     * Always returns a string: the encoded image, a fixed value when permission is missing, or
     * another fixed value on failure.
     */
    fun getWallpaperImageBase64(): String =
        runCatching {
            // Below API 33 one permission is checked, from 33 on another; the permission strings
            // are looked up by key.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                val requiredPermissions =
                    listOf(Deobfuscator.getString(-2438439513000127475L))
                val ungrantedPermission = DeviceFingerprint.helper.hasPermissions(context, requiredPermissions)
                if (ungrantedPermission) {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    val wallpaperDrawable = wallpaperManager.drawable!!
                    // Quality 100 gives the largest JPEG, and Base64 grows that by about a third;
                    // a 1 MB JPEG becomes roughly 1.33 MB of text.
                    wallpaperDrawable.toBitmap().compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                    // Base64.DEFAULT inserts line breaks every 76 characters.
                    Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
                } else {
                    Deobfuscator.getString(-2438439848007576563L)
                }

            } else {
                val requiredPermissions = listOf(Deobfuscator.getString(-2438439689093786611L))
                val ungrantedPermission = DeviceFingerprint.helper.hasPermissions(context, requiredPermissions)
                if (ungrantedPermission) {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    val wallpaperDrawable = wallpaperManager.drawable!!
                    wallpaperDrawable.toBitmap().compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                    Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
                } else {
                    Deobfuscator.getString(-2438439848007576563L)
                }
            }
        }.onFailure { CrashReporter.logCrash(it) }.getOrDefault(Deobfuscator.getString(-2438439508705160179L))
}
