package com.renvelia.devicefingerprint.models.devicedataholder

/**
 * Information about Wallpaper in the user's Phone
 *
 * @property imageHash Image hash of current wallpaper
 * @property isLiveWallpaper If a live wallpaper is currently applied within the device
 * @property liveWallpaperServiceInfo Live wallpaper service information
 * @property liveWallpaperSettingsInfo Live wallpaper metadata
 * @property liveWallpaperPackageName Live Wallpaper package name
 *
 */
class WallpaperInfo(
        val imageHash: String = "",
        val isLiveWallpaper: Boolean = false,
        val liveWallpaperServiceInfo: String = "",
        val liveWallpaperSettingsInfo: String = "",
        val liveWallpaperPackageName: String = ""
)
