package adapter

/**
 * Hears the courier rating card of an order: stars given, a change of the stars before they are
 * sent, and the card being closed.
 */
interface OrderListener {
    fun onRatingGiven(rating: Float)

    fun onRatingChanged()

    fun onDismiss()
}
