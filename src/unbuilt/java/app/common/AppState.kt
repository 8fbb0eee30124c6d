package app.common

/** App-wide state shared between screens. */
object AppState {
    /** Whether the orders list holds fresh data; cleared when an order changes so it reloads. */
    @JvmStatic
    var isOrdersLoaded: Boolean = false
}
