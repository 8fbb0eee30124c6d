package app.graphql2

/**
 * The ComplaintReasonModel fragment model; its fields are the ones its adapters read and write.
 */
class ComplaintReasonModel {
    data class ComplaintReason(
        val name: String,
        val iconUrl: String,
        val title: String
    )

}
