package analyticsdata

/**
 * Sync state of a stored analytics event; kept in the `status` column by name.
 */
enum class EventStatus {
    PENDING,
    FAILED,
}
