package app.graphql2

import app.graphql.input.OrderStatus3
import app.graphql.input.SupportService

/**
 * Data class representing the support response model
 * @property complaint Optional complaint details
 * @property primaryReasons List of primary complaint reasons
 * @property secondaryReasons List of secondary complaint reasons
 * @property status Current complaint status
 */
data class SupportResponseModel(
    val complaint: Complaint?,
    val primaryReasons: List<SupportReasons.PrimaryReason>?,
    val secondaryReasons: List<SecondaryReason>?,
    val status: Status
) {
    /**
     * Complaint details
     * @property complaintType Type of complaint
     * @property date Date of complaint
     * @property id Complaint identifier
     * @property canCloseConversation Whether conversation can be closed
     * @property complainee Optional complainee details
     * @property complaintReason Optional reason for complaint
     */
    data class Complaint(
        val complaintType: ComplaintType,
        val date: Any,
        val id: String,
        val canCloseConversation: Boolean,
        val complainee: Complainee?,
        val complaintReason: ComplaintReason?
    )

    /**
     * Complainee details
     * @property fullName Full name of complainee
     */
    data class Complainee(
        val fullName: String
    )

    /**
     * Complaint reason details
     * @property name Name of complaint reason
     */
    data class ComplaintReason(
        val name: String
    )

    /**
     * Complaint type details
     * @property __typename Type name
     * @property complaintTypeMode Complaint type mode
     */
    data class ComplaintType(
        val __typename: String,
        val complaintTypeMode: ComplaintTypeMode
    )


    /**
     * Secondary reason details
     * @property id Identifier
     * @property name Secondary reason name
     * @property service Support service
     */
    data class SecondaryReason(
        val id: String,
        val name: String,
        val service: SupportService
    )

    /**
     * Status details
     * @property title Status title
     * @property type Order status type
     */
    data class Status(
        val title: String,
        val type: OrderStatus3
    )
}
