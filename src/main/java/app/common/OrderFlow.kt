package app.common

/**
 * Which placement flow an order follows: the M4B (business menu) flow, the plain non-M4B flow, or
 * none chosen yet.
 */
enum class OrderFlow {
    DEFAULT,
    M4B_ORDER_FLOW,
    NON_M4B_ORDER_FLOW
}
