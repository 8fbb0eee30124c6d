package com.prilaria.utils

/**
 * Keys of the values the app puts in Bundles and Intent extras.
 */
object BundleKeys {
    const val ZONE_ID = "zone_id"
}
