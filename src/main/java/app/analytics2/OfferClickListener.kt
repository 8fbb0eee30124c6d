package app.analytics2

/**
 * Positions are adapter positions taken at click time, and they can be NO_POSITION.
 */
interface OfferClickListener {
    /**
     * called when user reject the offer
     */
    fun onRejectClicked(position: Int): Unit

    /**
     * called when user accept the offer
     */
    fun onAcceptClicked(position: Int): Unit
}
