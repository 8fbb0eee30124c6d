package timing

/**
 * Timing of zone (geofence) events: how long a courier has to stay in a pickup or drop-off zone
 * before the stay counts. Its default follows the remote flag mobile.pickup_dropoff_zone_dwell_seconds
 * (60 seconds); [config] is replaced when another value applies.
 */
class TimingConfig(private val dwellSeconds: Long) {

    fun delayMillis(): Long = dwellSeconds * 1000

    companion object {
        @JvmStatic
        var config: TimingConfig = TimingConfig(60)
    }
}
