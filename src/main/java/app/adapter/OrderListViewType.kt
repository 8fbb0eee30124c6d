/*
 * Row layout kinds for the order list; payload inspection in OrderListItem yields all but TITLE
 * and ViEW_ALL.
 */
package app.adapter

enum class OrderListViewType {
    WAITING_OFFER,
    PENDING_ACTION,
    IN_PROGRESS,
    RATE_USER,
    RATE_SERVICE,
    DELIVERED,
    TITLE,
    REORDER,
    WAITING_FOR_BUYER_RESPONSE,
    ViEW_ALL,
    STACKED
}
