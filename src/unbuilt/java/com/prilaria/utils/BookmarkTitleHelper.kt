package com.prilaria.utils

/**
 * Default name offered when a picked location is saved as a bookmark.
 */
object BookmarkTitleHelper {

    /** The sub address (building, floor...) when the user entered one, otherwise the address. */
    @JvmStatic
    fun getDefaultTitle(subAddress: String?, address: String?): String =
        subAddress?.takeIf { it.isNotBlank() } ?: address.orEmpty()
}
