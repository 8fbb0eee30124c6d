package app.payment3

/**
 * How the order-now bar is drawn: NORMAL/NORMAL_INACTIVE before anything is in the cart (order can
 * or cannot be placed), ACTIVE/INACTIVE once the cart has items.
 */
enum class OrderNowState {
    NORMAL,
    NORMAL_INACTIVE,
    ACTIVE,
    INACTIVE,
}
