package app.common

/**
 * Whether the next opened shop still has to send its shop-details event (once, then the tracker
 * clears the flag) and the source that event names.
 */
class ShopTrackingState {
    private var trackShopDetails = true
    private var trackingSource: String? = null

    fun shouldTrackShopDetails(): Boolean = trackShopDetails

    fun setShouldTrackShopDetails(track: Boolean) {
        trackShopDetails = track
    }

    fun getTrackingSource(): String? = trackingSource
}
