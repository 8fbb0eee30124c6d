package com.prilaria.utils

import featureflags.FeatureFlag

/** The switch the address sheet reads: whether bookmarks may carry photos. */
object AppConfig {

    private val bookmarkImages = FeatureFlag.BooleanFlag("mobile.enable_bookmark_images", true)

    /** Bookmarks may carry photos. */
    @JvmStatic
    fun isBookmarkImagesEnabled(): Boolean = bookmarkImages.isEnabled()
}
