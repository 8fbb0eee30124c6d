/*
 * Holds a support complaint with common fields plus two optional type-specific parts, which nest
 * order and shop details.
 */
package app.graphql2

/**
 * date is typed Any, so code reading it must check or cast the value itself.
 */
data class SupportComplaintModel(
    val __typename: String,
    val id: String,
    val date: Any,
    val canCloseConversation: Boolean,
    val complaintType: ComplaintType,
    val onSupportComplaint: OnSupportComplaint?,
    val onSupportOrderComplaint: OnSupportOrderComplaint?
) {
    data class ComplaintType(
        val __typename: String,
        val complaintTypeMode: ComplaintTypeMode
    )

    data class OnSupportComplaint(
        val complaintReason: ComplaintReasonModel.ComplaintReason
    )

    /**
     * order is required here, while orderComplaintReason and the order's details may be null.
     */
    data class OnSupportOrderComplaint(
        val orderComplaintReason: OrderComplaintReason?,
        val order: Order
    )

    data class OrderComplaintReason(
        val name: String
    )

    data class Order(
        val id: String,
        val details: Details?
    )

    /**
     * isLaas and the nullable laasOrderDetail are separate fields, and nothing here ties one to
     * the other.
     */
    data class Details(
        val shop: Shop,
        val isLaas: Boolean,
        val laasOrderDetail: LaasOrderDetail?
    )

    data class Shop(
        val name: String,
        val logo: String
    )

    data class LaasOrderDetail(
        val shopName: String
    )
}
