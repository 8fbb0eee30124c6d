package com.prilaria

import app.graphql.adapters.MeLinksDradeLinAdapter
import app.graphql2.AbsherAuthenticationFrag
import app.graphql2.NafathAuthModel
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import app.graphql.input.BuyerCourierMode
import app.graphql.input.CourierStatuses
import app.graphql.input.Gender
import app.graphql.input.OrderReceivingMode
import app.graphql.input.VerificationStatus
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Operation with no variables; the response is parsed into Data by the adapter returned below.
 */
class GetUserDetailsQuery : Query<GetUserDetailsQuery.Data> {
    /**
     * The adapter must read fields in the shapes declared by these data classes, or parsing fails.
     */
    override fun adapter(): Adapter<Data> = MeLinksDradeLinAdapter.obj()
    /**
     * Left empty because the operation declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * The text sent to the server; its selections decide which fields the adapter can find.
     */
    override fun document(): String = queryText
    override fun name(): String = "GetUserDetails"
    /**
     * Sent as the operation id. Keep it in step with queryText so both identify the same
     * operation.
     */
    override fun id(): String = OPERATION_ID

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    /**
     * Having no variables, any two instances build the same request, so equality depends only on
     * the class.
     */
    override fun equals(other: Any?): Boolean = other != null&&other::class==GetUserDetailsQuery::class
    /**
     * A constant per class, matching equals so all instances hash alike.
     */
    override fun hashCode(): Int = GetUserDetailsQuery::class.hashCode()
    /**
     * me is nullable and may be absent from the response, while links is always expected.
     */
    data class Data(
    val me: Me?,
    val links: Links,
    val dradeLin: DradeLin?,
    ) : Query.Data

    /**
     * Field order and nullability mirror the selection set under me in queryText. A field added
     * here needs the same field in the query and the adapter.
     */
    data class Me(
    val id: String,
    val fullName: String,
    val isCourier: Boolean,
    val mode: BuyerCourierMode,
    val isFullTimeCourier: Boolean,
    val canChooseOrderReceivingMode: Boolean,
    val orderReceivingMode: OrderReceivingMode?,
    val currency: String,
    val addressesCount: Int,
    val nationalId: String?,
    val subscriptionStatus: String,
    val finalAccountBalance: Double,
    val showBuyerWallet: Boolean?,
    val deliveryBalance: DeliveryBalance?,
    val totalWalletBalance: Double?,
    val totalOrdersDelivered: Int,
    val profilePic: String?,
    val totalDeliveryRevenue: Double,
    val totalBillsPaid: Double,
    val totalDelivered: Int,
    val averageRating: Double,
    val email: String?,
    val phone: String,
    val countryCode: String?,
    val receiveNotifications: Boolean,
    val receiveAnnouncements: Boolean,
    val receiveNearbyOrderNotifications: Boolean,
    val serviceReviewsCount: Int,
    val totalOrdersPlaced: Int,
    val showOrderWaitingTab: Boolean,
    val isVerified: Boolean,
    val feedbacksCount: Int,
    val activeOrdersCount: Int,
    val activeDeliveryCount: Int,
    val gender: Gender?,
    val birthYear: Int?,
    val couponCount: Int,
    val verificationStatus: VerificationStatus?,
    val emailVerified: Boolean,
    val nationality: String?,
    val associatedUsersCount: Int,
    val averageRatingBuyer: Double,
    val averageRatingCourier: Double,
    val isBlocked: Boolean,
    val totalAmountPaidToPrilaria: Double,
    val showMyLastOrders: Boolean,
    val showCourierBadge: Boolean,
    val hasSavedCard: Boolean,
    val foreignNumber: Boolean,
    val supportCustomerGrade: String?,
    val customerGrade: Int?,
    val vatDetails: VatDetails,
    val createdAt: String,
    val showDeleteAccount: Boolean,
    val socialPageIds: SocialPageIds,
    val meemCards: MeemCards?,
    val showMeemCardsSection: Boolean,
    val showApplyForMeemCardButton: Boolean,
    val showPaymentMethods: Boolean,
    val courierStatus: CourierStatus?,
    val intercomIdentityHash: String,
    val isSubscriber: Boolean,
    val subscriptionTotalSaving: Double,
    val courier: Courier?,
    )

    data class DeliveryBalance(
    val amount: Double,
    val label: String,
    val tooltipLabel: String,
    )

    data class VatDetails(
    val label: String,
    val showVatDetails: Boolean,
    val vatCertificatePath: String,
    )

    data class SocialPageIds(
    val facebook: String,
    val twitter: String,
    val instagram: String,
    )

    data class MeemCards(
    val totalCashbackBalance: Double,
    )

    /**
     * Holds both authentication blocks, each read through a named fragment in queryText.
     */
    data class CourierStatus(
    val minimumAmountToPay: Double,
    val negativeBalanceLimit: Double,
    val status: CourierStatuses,
    val acceptanceRate: Double?,
    val absherAuthentication: AbsherAuthentication,
    val nafathAuthentication: NafathAuthentication,
    )

    /**
     * __typename is selected next to the fragment spread so the matching fragment can be picked
     * when parsing.
     */
    data class AbsherAuthentication(
    val __typename: String,
    val absherAuthenticationFrag: AbsherAuthenticationFrag,
    )

    /**
     * Same pattern as AbsherAuthentication, using the NafathAuthModel fragment.
     */
    data class NafathAuthentication(
    val __typename: String,
    val nafathAuthModel: NafathAuthModel,
    )

    data class Courier(
    val settings: Settings2,
    )

    /**
     * nodes may be null, so callers need to handle that case separately from an empty list.
     */
    data class Settings2(
    val nodes: List<Node?>?,
    )

    /**
     * Settings come as identifier/value string pairs, and callers convert the values themselves.
     */
    data class Node(
    val identifier: String,
    val value: String,
    )

    data class Links(
    val meemRegistration: String,
    )

    /**
     * Only __typename is selected, so this object carries no data. Whether it is null is all
     * callers can use.
     */
    data class DradeLin(
    val __typename: String,
    )

    companion object {
        const val OPERATION_ID: String =
                "b261b94013a033c753614fee7377c7b7d9e29d613bb6e4ceac6d424babf61b95"

        // A getter that returns the same literal each time, so reading it has no side effects.
        val queryText: String
            get() = "query GetUserDetails { me { id fullName isCourier mode isFullTimeCourier canChooseOrderReceivingMode orderReceivingMode currency addressesCount nationalId subscriptionStatus finalAccountBalance showBuyerWallet deliveryBalance { amount label tooltipLabel } totalWalletBalance totalOrdersDelivered profilePic finalAccountBalance totalDeliveryRevenue totalBillsPaid totalDelivered averageRating email phone countryCode receiveNotifications receiveAnnouncements receiveNearbyOrderNotifications serviceReviewsCount totalOrdersPlaced showOrderWaitingTab isVerified feedbacksCount activeOrdersCount activeDeliveryCount gender birthYear couponCount verificationStatus emailVerified nationality associatedUsersCount averageRatingBuyer averageRatingCourier isBlocked totalAmountPaidToPrilaria showMyLastOrders showCourierBadge mode hasSavedCard foreignNumber supportCustomerGrade customerGrade vatDetails { label showVatDetails vatCertificatePath } createdAt showDeleteAccount socialPageIds { facebook twitter instagram } meemCards { totalCashbackBalance } showMeemCardsSection showApplyForMeemCardButton showPaymentMethods courierStatus { minimumAmountToPay negativeBalanceLimit status acceptanceRate absherAuthentication { __typename ...AbsherAuthenticationFrag } nafathAuthentication { __typename ...NafathAuthModel } } intercomIdentityHash isSubscriber subscriptionTotalSaving courier { settings { nodes { identifier value } } } } links { meemRegistration } dradeLin { __typename } }  fragment AbsherAuthenticationFrag on AbsherAuthentication { applicable blockedToRequestOtpUntil confirmedAt otpValidTill permanentlyBlockedAt requestAttemptsLeft required verifyAttemptsLeft preconditions { nationalIdValid } }  fragment NafathAuthModel on NafathAuthentication { code applicable required confirmedAt attemptsLeft blockedToRequestCodeUntil permanentlyBlockedAt codeValidTill timeoutInSecond intervalToPollInSeconds preconditions { nationalIdValid } }"
    }
}
