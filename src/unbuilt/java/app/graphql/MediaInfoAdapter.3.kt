package app.graphql




import com.apollographql.apollo3.api.Query
import app.graphql2.SupportResponseModel
import app.graphql.input.OfferStatus

class MediaInfoAdapter(private val operationId: String) : Query<MediaInfoAdapter.Data2>{

    data class RemainingAttempts(
        val highlight: List<String>,
        val label: String,
    )

    /**
     * All offer fields are nullable, so a selected offer with nothing set still builds; callers
     * must handle null amounts and status.
     */
    data class SelectedOffer(
        val deliveryCostNoVat: Double?,
        val discountCost: Double?,
        val designOption: Int?,
        val discountPercentage: Double?,
        val id: String?,
        val receivedAt: String?,
        val status: OfferStatus?,
        val submittedOffer: Double?,
    )

    data class ServiceType(
        val id: String?,
        val name: String?,
    )

    /**
     * The id, location, logo and name are required, while address, nameEn, type and categoryName
     * may be null.
     */
    data class Shop(
        val address: String?,
        val id: String,
        val location: GeoLocation,
        val logo: String,
        val name: String,
        val nameEn: String?,
        val type: String?,
        val categoryName: String?,
    )

    data class StaticLabels(
        val attachInvoiceLabels: AttachInvoiceLabels,
        val enterPinCodeLabels: EnterPinCodeLabels,
        val find3dSecurePinCodeLabels: Find3dSecurePinCodeLabels,
        val wrongPinCodeLabels: WrongPinCodeLabels,
        val editBillLabels: EditBillLabels,
    )

    data class StoreReceivedRatings(
        val byBuyer: Int?,
        val byCourier: Int?,
    )

    /**
     * __typename carries the concrete GraphQL type name of the returned object, and the fields are
     * read through the wrapped SupportResponseModel.
     */
    data class Support(
        val __typename: String,
        val supportResponseModel: SupportResponseModel,
    )

    data class Support1(
        val helpCenterCollectionId: String,
    )

    /**
     * Unlike RemainingAttempts, both tooltip fields may be null.
     */
    data class Tooltip(
        val highlight: List<String>?,
        val label: String?,
    )

    /**
     * Every tracking field is nullable, so channelName, pusherKey and pusherCluster must each be
     * checked before they are used together.
     */
    data class Tracking(
        val buyerShowTrackBar: Boolean?,
        val channelName: String?,
        val courierTrackingInfo: CourierTrackingInfo?,
        val pusherCluster: String?,
        val pusherKey: String?,
        val tracking: Boolean?,
        val trackingUser: Boolean?,
    )

    data class Warning(
        val highlightLink: String,
        val label: String,
    )

    data class WrongPinCodeLabels(
        val confirmationBtn: String,
        val hint: Hint,
        val instruction: String,
        val instructionHighlight: List<String>,
        val instructionHighlightColor: String,
        val title: String,
    )
}
