package com.prilaria.utils

/**
 * Keys of the values the app puts in Bundles and Intent extras.
 */
object BundleKeys {
    const val ZONE_ID = "zone_id"

    // FilterActivity: the filter it edits and hands back, and the distance range its slider spans
    const val FILTER_MODEL = "filter_model"
    const val MIN_DISTANCE = "min_distance"
    const val MAX_DISTANCE = "max_distance"
}
