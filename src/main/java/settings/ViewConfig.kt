package settings

/**
 * What an impression needs: the part of the view that must show, and how long the view must stay
 * put before it is checked.
 */
interface ViewConfig {
    val visibleRatio: Float
    val delayMillis: Long
}
