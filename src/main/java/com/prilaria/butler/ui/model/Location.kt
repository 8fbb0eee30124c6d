package com.prilaria.butler.ui.model

import java.util.UUID

/**
 * Unified location model for both user current location and package locations.
 *
 */
data class Location(
    val id: String = UUID.randomUUID().toString(),
    val title: String? = null,
    val address: String? = null,
    val lat: Double,
    val lng: Double,
    val isUserLocation: Boolean = false,
    /** Set when the location is one of the user's bookmarks. */
    val bookmarkId: String? = null
)
