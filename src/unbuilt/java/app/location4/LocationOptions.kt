package app.location4

import app.common.Utils
import com.google.android.gms.location.Priority

/**
 * How a location request is made: how often, how precisely and, for continuous tracking, how far
 * the device must move between updates. The Huawei helper reads the same values under its names.
 */
class LocationOptions(
    val interval: Long,
    val minUpdateIntervalMillis: Long,
    val priority: Int,
    val minUpdateDistanceMeters: Float = 0f,
) {
    /** Without a minimum distance the request is one-shot. */
    fun hasMinUpdateDistance(): Boolean = minUpdateDistanceMeters > 0f

    fun isContinuous(): Boolean = hasMinUpdateDistance()

    val fastestInterval: Long
        get() = minUpdateIntervalMillis

    val smallestDisplacement: Float
        get() = minUpdateDistanceMeters

    companion object {
        private const val DEFAULT_INTERVAL_MILLIS = 10_000L
        private const val DEFAULT_MIN_INTERVAL_MILLIS = 5_000L

        /** A single precise fix. */
        @JvmStatic
        fun defaultOptions(utils: Utils): LocationOptions =
            LocationOptions(DEFAULT_INTERVAL_MILLIS, DEFAULT_MIN_INTERVAL_MILLIS, Priority.PRIORITY_HIGH_ACCURACY)
    }
}
