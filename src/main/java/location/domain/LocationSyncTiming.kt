package location.domain

/**
 * Three cases for when location sync is needed relative to ordering.
 */
enum class LocationSyncTiming {
    Immediate,
    BeforeOrdering,
    NotRequired,
}
