package com.prilaria.utils

import featureflags.FeatureFlag

/** App-wide switches the location screens read: layout direction, login and bookmark images. */
object AppConfig {

    private val bookmarkImages = FeatureFlag.BooleanFlag("mobile.enable_bookmark_images", true)

    /** Right-to-left while the app language is Arabic. */
    @JvmStatic
    fun isRtl(): Boolean = AppPrefs.isArabic

    @JvmStatic
    fun isUserLoggedIn(): Boolean = AppPrefs.isLoggedIn()

    /** Bookmarks may carry photos. */
    @JvmStatic
    fun isBookmarkImagesEnabled(): Boolean = bookmarkImages.isEnabled()
}
