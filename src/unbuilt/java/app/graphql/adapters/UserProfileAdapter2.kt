package app.graphql.adapters

import app.graphql.adapter.CourierIdAdapter
import app.graphql.adapter.GenderAdapter
import app.graphql.adapter.OtpCodeAdapter
import app.graphql.adapter.StringEnumAdapter8
import app.graphql.input.BuyerCourierMode
import app.graphql.input.Gender
import app.graphql.input.OrderReceivingMode
import app.graphql.input.VerificationStatus
import com.prilaria.GetUserDetailsQuery.Courier
import com.prilaria.GetUserDetailsQuery.CourierStatus
import com.prilaria.GetUserDetailsQuery.DeliveryBalance
import com.prilaria.GetUserDetailsQuery.Me
import com.prilaria.GetUserDetailsQuery.MeemCards
import com.prilaria.GetUserDetailsQuery.SocialPageIds
import com.prilaria.GetUserDetailsQuery.VatDetails
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

// Reads and writes the user details object field by field.
object UserProfileAdapter2 : b_2<Me> {
    // Response field names; the reader returns the index of the matched name.
    private val FIELD_NAMES = listOf(
        "id",
        "fullName",
        "isCourier",
        "mode",
        "isFullTimeCourier",
        "canChooseOrderReceivingMode",
        "orderReceivingMode",
        "currency",
        "addressesCount",
        "nationalId",
        "subscriptionStatus",
        "finalAccountBalance",
        "showBuyerWallet",
        "deliveryBalance",
        "totalWalletBalance",
        "totalOrdersDelivered",
        "profilePic",
        "totalDeliveryRevenue",
        "totalBillsPaid",
        "totalDelivered",
        "averageRating",
        "email",
        "phone",
        "countryCode",
        "receiveNotifications",
        "receiveAnnouncements",
        "receiveNearbyOrderNotifications",
        "serviceReviewsCount",
        "totalOrdersPlaced",
        "showOrderWaitingTab",
        "isVerified",
        "feedbacksCount",
        "activeOrdersCount",
        "activeDeliveryCount",
        "gender",
        "birthYear",
        "couponCount",
        "verificationStatus",
        "emailVerified",
        "nationality",
        "associatedUsersCount",
        "averageRatingBuyer",
        "averageRatingCourier",
        "isBlocked",
        "totalAmountPaidToPrilaria",
        "showMyLastOrders",
        "showCourierBadge",
        "hasSavedCard",
        "foreignNumber",
        "supportCustomerGrade",
        "customerGrade",
        "vatDetails",
        "createdAt",
        "showDeleteAccount",
        "socialPageIds",
        "meemCards",
        "showMeemCardsSection",
        "showApplyForMeemCardButton",
        "showPaymentMethods",
        "courierStatus",
        "intercomIdentityHash",
        "isSubscriber",
        "subscriptionTotalSaving",
        "courier",
    )

    /**
     * Builds a Me from the reader by matching each incoming name against FIELD_NAMES. The branch
     * numbers below are positions in that list, so inserting, removing or reordering a name there
     * shifts every later index and sends values into the wrong variables. Names may arrive in any
     * order, because each branch only fills its own variable.
     */
    override fun a(reader: f_2, customScalarAdapters: q_2): Me {
        // Every field starts as null so the build step can tell a field that never arrived from
        // one that did. A field read twice keeps the value read last, because each branch simply
        // overwrites its variable.
        var id: String? = null
        var fullName: String? = null
        var isCourier: Boolean? = null
        var mode: BuyerCourierMode? = null
        var isFullTimeCourier: Boolean? = null
        var canChooseOrderReceivingMode: Boolean? = null
        var orderReceivingMode: OrderReceivingMode? = null
        var currency: String? = null
        var addressesCount: Int? = null
        var nationalId: String? = null
        var subscriptionStatus: String? = null
        var finalAccountBalance: Double? = null
        var showBuyerWallet: Boolean? = null
        var deliveryBalance: DeliveryBalance? = null
        var totalWalletBalance: Double? = null
        var totalOrdersDelivered: Int? = null
        var profilePic: String? = null
        var totalDeliveryRevenue: Double? = null
        var totalBillsPaid: Double? = null
        var totalDelivered: Int? = null
        var averageRating: Double? = null
        var email: String? = null
        var phone: String? = null
        var countryCode: String? = null
        var receiveNotifications: Boolean? = null
        var receiveAnnouncements: Boolean? = null
        var receiveNearbyOrderNotifications: Boolean? = null
        var serviceReviewsCount: Int? = null
        var totalOrdersPlaced: Int? = null
        var showOrderWaitingTab: Boolean? = null
        var isVerified: Boolean? = null
        var feedbacksCount: Int? = null
        var activeOrdersCount: Int? = null
        var activeDeliveryCount: Int? = null
        var gender: Gender? = null
        var birthYear: Int? = null
        var couponCount: Int? = null
        var verificationStatus: VerificationStatus? = null
        var emailVerified: Boolean? = null
        var nationality: String? = null
        var associatedUsersCount: Int? = null
        var averageRatingBuyer: Double? = null
        var averageRatingCourier: Double? = null
        var isBlocked: Boolean? = null
        var totalAmountPaidToPrilaria: Double? = null
        var showMyLastOrders: Boolean? = null
        var showCourierBadge: Boolean? = null
        var hasSavedCard: Boolean? = null
        var foreignNumber: Boolean? = null
        var supportCustomerGrade: String? = null
        var customerGrade: Int? = null
        var vatDetails: VatDetails? = null
        var createdAt: String? = null
        var showDeleteAccount: Boolean? = null
        var socialPageIds: SocialPageIds? = null
        var meemCards: MeemCards? = null
        var showMeemCardsSection: Boolean? = null
        var showApplyForMeemCardButton: Boolean? = null
        var showPaymentMethods: Boolean? = null
        var courierStatus: CourierStatus? = null
        var intercomIdentityHash: String? = null
        var isSubscriber: Boolean? = null
        var subscriptionTotalSaving: Double? = null
        var courier: Courier? = null

        // Reads fields until no further known name is found
        while (true) {
            // Any result outside 0..63 leaves the loop. The reader and the list must agree on what
            // that result means, so a name added to FIELD_NAMES without a matching branch here
            // also ends reading early.
            when (reader.a3(FIELD_NAMES)) {
                // Index 0 is "id". Each branch number must equal the position of its name in
                // FIELD_NAMES.
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                1 -> fullName = d_2.a.a(reader, customScalarAdapters)
                2 -> isCourier = d_2.f.a(reader, customScalarAdapters)
                // mode is read through StringEnumAdapter8, not the adapter used for the other
                // enum-typed fields. The writer must use the same adapter so the stored form reads
                // back unchanged.
                3 -> mode = StringEnumAdapter8.a(reader, customScalarAdapters)
                4 -> isFullTimeCourier = d_2.f.a(reader, customScalarAdapters)
                5 -> canChooseOrderReceivingMode = d_2.f.a(reader, customScalarAdapters)
                // orderReceivingMode is built as OrderReceivingMode but read through
                // CourierIdAdapter. The writer pairs the same adapter, so a change to one side
                // must be made on the other.
                6 -> orderReceivingMode = d_2.b(CourierIdAdapter).a(reader, customScalarAdapters)
                7 -> currency = d_2.a.a(reader, customScalarAdapters)
                8 -> addressesCount = d_2.b.a(reader, customScalarAdapters)
                9 -> nationalId = d_2.i.a(reader, customScalarAdapters)
                10 -> subscriptionStatus = d_2.a.a(reader, customScalarAdapters)
                11 -> finalAccountBalance = d_2.c.a(reader, customScalarAdapters)
                12 -> showBuyerWallet = d_2.l.a(reader, customScalarAdapters)
                // deliveryBalance uses a nested chain of adapters around AmountLabelAdapter. The
                // same chain appears in the writer, and the two must stay identical.
                13 -> deliveryBalance = d_2.b(d_2.d(AmountLabelAdapter)).a(reader, customScalarAdapters)
                14 -> totalWalletBalance = d_2.j.a(reader, customScalarAdapters)
                15 -> totalOrdersDelivered = d_2.b.a(reader, customScalarAdapters)
                16 -> profilePic = d_2.i.a(reader, customScalarAdapters)
                17 -> totalDeliveryRevenue = d_2.c.a(reader, customScalarAdapters)
                18 -> totalBillsPaid = d_2.c.a(reader, customScalarAdapters)
                19 -> totalDelivered = d_2.b.a(reader, customScalarAdapters)
                20 -> averageRating = d_2.c.a(reader, customScalarAdapters)
                21 -> email = d_2.i.a(reader, customScalarAdapters)
                22 -> phone = d_2.a.a(reader, customScalarAdapters)
                23 -> countryCode = d_2.i.a(reader, customScalarAdapters)
                24 -> receiveNotifications = d_2.f.a(reader, customScalarAdapters)
                25 -> receiveAnnouncements = d_2.f.a(reader, customScalarAdapters)
                26 -> receiveNearbyOrderNotifications = d_2.f.a(reader, customScalarAdapters)
                27 -> serviceReviewsCount = d_2.b.a(reader, customScalarAdapters)
                28 -> totalOrdersPlaced = d_2.b.a(reader, customScalarAdapters)
                29 -> showOrderWaitingTab = d_2.f.a(reader, customScalarAdapters)
                30 -> isVerified = d_2.f.a(reader, customScalarAdapters)
                31 -> feedbacksCount = d_2.b.a(reader, customScalarAdapters)
                32 -> activeOrdersCount = d_2.b.a(reader, customScalarAdapters)
                33 -> activeDeliveryCount = d_2.b.a(reader, customScalarAdapters)
                34 -> gender = d_2.b(GenderAdapter).a(reader, customScalarAdapters)
                35 -> birthYear = d_2.k.a(reader, customScalarAdapters)
                36 -> couponCount = d_2.b.a(reader, customScalarAdapters)
                // verificationStatus is read through OtpCodeAdapter. The writer uses the same
                // adapter for this field.
                37 -> verificationStatus = d_2.b(OtpCodeAdapter).a(reader, customScalarAdapters)
                38 -> emailVerified = d_2.f.a(reader, customScalarAdapters)
                39 -> nationality = d_2.i.a(reader, customScalarAdapters)
                40 -> associatedUsersCount = d_2.b.a(reader, customScalarAdapters)
                41 -> averageRatingBuyer = d_2.c.a(reader, customScalarAdapters)
                42 -> averageRatingCourier = d_2.c.a(reader, customScalarAdapters)
                43 -> isBlocked = d_2.f.a(reader, customScalarAdapters)
                44 -> totalAmountPaidToPrilaria = d_2.c.a(reader, customScalarAdapters)
                45 -> showMyLastOrders = d_2.f.a(reader, customScalarAdapters)
                46 -> showCourierBadge = d_2.f.a(reader, customScalarAdapters)
                47 -> hasSavedCard = d_2.f.a(reader, customScalarAdapters)
                48 -> foreignNumber = d_2.f.a(reader, customScalarAdapters)
                49 -> supportCustomerGrade = d_2.i.a(reader, customScalarAdapters)
                50 -> customerGrade = d_2.k.a(reader, customScalarAdapters)
                // vatDetails uses VatInfoAdapter without the outer wrapper that the neighbouring
                // object fields have, and the build step requires it with !!.
                51 -> vatDetails = d_2.d(VatInfoAdapter).a(reader, customScalarAdapters)
                52 -> createdAt = d_2.a.a(reader, customScalarAdapters)
                53 -> showDeleteAccount = d_2.f.a(reader, customScalarAdapters)
                54 -> socialPageIds = d_2.d(SocialLinksAdapter).a(reader, customScalarAdapters)
                // meemCards, courierStatus and courier share the same two-layer chain as
                // deliveryBalance. All four are passed to Me without !!.
                55 -> meemCards = d_2.b(d_2.d(CashbackBalanceAdapter)).a(reader, customScalarAdapters)
                56 -> showMeemCardsSection = d_2.f.a(reader, customScalarAdapters)
                57 -> showApplyForMeemCardButton = d_2.f.a(reader, customScalarAdapters)
                58 -> showPaymentMethods = d_2.f.a(reader, customScalarAdapters)
                59 -> courierStatus = d_2.b(d_2.d(WalletSettingsAdapter)).a(reader, customScalarAdapters)
                60 -> intercomIdentityHash = d_2.a.a(reader, customScalarAdapters)
                61 -> isSubscriber = d_2.f.a(reader, customScalarAdapters)
                62 -> subscriptionTotalSaving = d_2.c.a(reader, customScalarAdapters)
                // Index 63 is the last name in FIELD_NAMES. A new field needs a new name at the
                // end of the list, a branch here, a constructor argument and a writer pair.
                63 -> courier = d_2.b(d_2.d(SettingsAdapter)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each !! throws NullPointerException when its field never arrived or arrived as null, and
        // that fails the whole parse. For example, a payload lacking "phone" fails here even when
        // all 63 other names are present. Arguments without !! are optional and stay null when
        // absent. Those are orderReceivingMode, nationalId, showBuyerWallet, deliveryBalance,
        // totalWalletBalance, profilePic, email, countryCode, gender, birthYear,
        // verificationStatus, nationality, supportCustomerGrade, customerGrade, meemCards,
        // courierStatus and courier.
        return Me(
            id = id!!,
            fullName = fullName!!,
            isCourier = isCourier!!,
            mode = mode!!,
            isFullTimeCourier = isFullTimeCourier!!,
            canChooseOrderReceivingMode = canChooseOrderReceivingMode!!,
            orderReceivingMode = orderReceivingMode,
            currency = currency!!,
            addressesCount = addressesCount!!,
            nationalId = nationalId,
            subscriptionStatus = subscriptionStatus!!,
            finalAccountBalance = finalAccountBalance!!,
            showBuyerWallet = showBuyerWallet,
            deliveryBalance = deliveryBalance,
            totalWalletBalance = totalWalletBalance,
            totalOrdersDelivered = totalOrdersDelivered!!,
            profilePic = profilePic,
            totalDeliveryRevenue = totalDeliveryRevenue!!,
            totalBillsPaid = totalBillsPaid!!,
            totalDelivered = totalDelivered!!,
            averageRating = averageRating!!,
            email = email,
            phone = phone!!,
            countryCode = countryCode,
            isReceiveNotifications = receiveNotifications!!,
            isReceiveAnnouncements = receiveAnnouncements!!,
            isReceiveNearbyOrderNotifications = receiveNearbyOrderNotifications!!,
            serviceReviewsCount = serviceReviewsCount!!,
            totalOrdersPlaced = totalOrdersPlaced!!,
            isShowOrderWaitingTab = showOrderWaitingTab!!,
            isVerified = isVerified!!,
            feedbacksCount = feedbacksCount!!,
            activeOrdersCount = activeOrdersCount!!,
            activeDeliveryCount = activeDeliveryCount!!,
            gender = gender,
            birthYear = birthYear,
            couponCount = couponCount!!,
            verificationStatus = verificationStatus,
            isEmailVerified = emailVerified!!,
            nationality = nationality,
            associatedUsersCount = associatedUsersCount!!,
            averageRatingBuyer = averageRatingBuyer!!,
            averageRatingCourier = averageRatingCourier!!,
            isBlocked = isBlocked!!,
            totalAmountPaidToPrilaria = totalAmountPaidToPrilaria!!,
            isShowMyLastOrders = showMyLastOrders!!,
            isShowCourierBadge = showCourierBadge!!,
            hasSavedCard = hasSavedCard!!,
            isForeignNumber = foreignNumber!!,
            supportCustomerGrade = supportCustomerGrade,
            customerGrade = customerGrade,
            vatDetails = vatDetails!!,
            createdAt = createdAt!!,
            isShowDeleteAccount = showDeleteAccount!!,
            socialPageIds = socialPageIds!!,
            meemCards = meemCards,
            isShowMeemCardsSection = showMeemCardsSection!!,
            isShowApplyForMeemCardButton = showApplyForMeemCardButton!!,
            isShowPaymentMethods = showPaymentMethods!!,
            courierStatus = courierStatus,
            intercomIdentityHash = intercomIdentityHash!!,
            isSubscriber = isSubscriber!!,
            subscriptionTotalSaving = subscriptionTotalSaving!!,
            courier = courier,
        )
    }

    /**
     * Writes every property of value, each under its response name, in the same order as
     * FIELD_NAMES. The reader accepts any order, but keeping one order makes both sides easy to
     * check against each other. A name written here that is missing from FIELD_NAMES ends reading
     * at that point when the output is read back.
     */
    override fun b(writer: g_2, customScalarAdapters: q_2, value: Me) {
        // Each name must be written before its value, so every Y call has to directly precede its
        // adapter call.
        writer.Y("id")
        d_2.a.b(writer, customScalarAdapters, value.id)
        writer.Y("fullName")
        d_2.a.b(writer, customScalarAdapters, value.fullName)
        writer.Y("isCourier")
        d_2.f.b(writer, customScalarAdapters, value.isCourier)
        writer.Y("mode")
        // This must use the same adapter as index 3 in the reader, or a written mode will not read
        // back.
        StringEnumAdapter8.b(writer, customScalarAdapters, value.mode)
        writer.Y("isFullTimeCourier")
        d_2.f.b(writer, customScalarAdapters, value.isFullTimeCourier)
        writer.Y("canChooseOrderReceivingMode")
        d_2.f.b(writer, customScalarAdapters, value.canChooseOrderReceivingMode)
        writer.Y("orderReceivingMode")
        // This mirrors index 6 in the reader, which uses CourierIdAdapter for an
        // OrderReceivingMode value.
        d_2.b(CourierIdAdapter).b(writer, customScalarAdapters, value.orderReceivingMode)
        writer.Y("currency")
        d_2.a.b(writer, customScalarAdapters, value.currency)
        writer.Y("addressesCount")
        d_2.b.b(writer, customScalarAdapters, value.addressesCount)
        writer.Y("nationalId")
        d_2.i.b(writer, customScalarAdapters, value.nationalId)
        writer.Y("subscriptionStatus")
        d_2.a.b(writer, customScalarAdapters, value.subscriptionStatus)
        writer.Y("finalAccountBalance")
        d_2.c.b(writer, customScalarAdapters, value.finalAccountBalance)
        writer.Y("showBuyerWallet")
        d_2.l.b(writer, customScalarAdapters, value.showBuyerWallet)
        writer.Y("deliveryBalance")
        d_2.b(d_2.d(AmountLabelAdapter)).b(writer, customScalarAdapters, value.deliveryBalance)
        writer.Y("totalWalletBalance")
        d_2.j.b(writer, customScalarAdapters, value.totalWalletBalance)
        writer.Y("totalOrdersDelivered")
        d_2.b.b(writer, customScalarAdapters, value.totalOrdersDelivered)
        writer.Y("profilePic")
        d_2.i.b(writer, customScalarAdapters, value.profilePic)
        writer.Y("totalDeliveryRevenue")
        d_2.c.b(writer, customScalarAdapters, value.totalDeliveryRevenue)
        writer.Y("totalBillsPaid")
        d_2.c.b(writer, customScalarAdapters, value.totalBillsPaid)
        writer.Y("totalDelivered")
        d_2.b.b(writer, customScalarAdapters, value.totalDelivered)
        writer.Y("averageRating")
        d_2.c.b(writer, customScalarAdapters, value.averageRating)
        writer.Y("email")
        d_2.i.b(writer, customScalarAdapters, value.email)
        writer.Y("phone")
        d_2.a.b(writer, customScalarAdapters, value.phone)
        writer.Y("countryCode")
        d_2.i.b(writer, customScalarAdapters, value.countryCode)
        // The wire names keep the "receive" and "show" forms, while the Me properties carry an
        // "is" prefix. For example, "receiveNotifications" is written from isReceiveNotifications.
        // The string here must stay equal to the FIELD_NAMES entry, not to the property name.
        writer.Y("receiveNotifications")
        d_2.f.b(writer, customScalarAdapters, value.isReceiveNotifications)
        writer.Y("receiveAnnouncements")
        d_2.f.b(writer, customScalarAdapters, value.isReceiveAnnouncements)
        writer.Y("receiveNearbyOrderNotifications")
        d_2.f.b(writer, customScalarAdapters, value.isReceiveNearbyOrderNotifications)
        writer.Y("serviceReviewsCount")
        d_2.b.b(writer, customScalarAdapters, value.serviceReviewsCount)
        writer.Y("totalOrdersPlaced")
        d_2.b.b(writer, customScalarAdapters, value.totalOrdersPlaced)
        writer.Y("showOrderWaitingTab")
        d_2.f.b(writer, customScalarAdapters, value.isShowOrderWaitingTab)
        writer.Y("isVerified")
        d_2.f.b(writer, customScalarAdapters, value.isVerified)
        writer.Y("feedbacksCount")
        d_2.b.b(writer, customScalarAdapters, value.feedbacksCount)
        writer.Y("activeOrdersCount")
        d_2.b.b(writer, customScalarAdapters, value.activeOrdersCount)
        writer.Y("activeDeliveryCount")
        d_2.b.b(writer, customScalarAdapters, value.activeDeliveryCount)
        writer.Y("gender")
        d_2.b(GenderAdapter).b(writer, customScalarAdapters, value.gender)
        writer.Y("birthYear")
        d_2.k.b(writer, customScalarAdapters, value.birthYear)
        writer.Y("couponCount")
        d_2.b.b(writer, customScalarAdapters, value.couponCount)
        writer.Y("verificationStatus")
        d_2.b(OtpCodeAdapter).b(writer, customScalarAdapters, value.verificationStatus)
        writer.Y("emailVerified")
        d_2.f.b(writer, customScalarAdapters, value.isEmailVerified)
        writer.Y("nationality")
        d_2.i.b(writer, customScalarAdapters, value.nationality)
        writer.Y("associatedUsersCount")
        d_2.b.b(writer, customScalarAdapters, value.associatedUsersCount)
        writer.Y("averageRatingBuyer")
        d_2.c.b(writer, customScalarAdapters, value.averageRatingBuyer)
        writer.Y("averageRatingCourier")
        d_2.c.b(writer, customScalarAdapters, value.averageRatingCourier)
        writer.Y("isBlocked")
        d_2.f.b(writer, customScalarAdapters, value.isBlocked)
        writer.Y("totalAmountPaidToPrilaria")
        d_2.c.b(writer, customScalarAdapters, value.totalAmountPaidToPrilaria)
        writer.Y("showMyLastOrders")
        d_2.f.b(writer, customScalarAdapters, value.isShowMyLastOrders)
        writer.Y("showCourierBadge")
        d_2.f.b(writer, customScalarAdapters, value.isShowCourierBadge)
        writer.Y("hasSavedCard")
        d_2.f.b(writer, customScalarAdapters, value.hasSavedCard)
        writer.Y("foreignNumber")
        d_2.f.b(writer, customScalarAdapters, value.isForeignNumber)
        writer.Y("supportCustomerGrade")
        d_2.i.b(writer, customScalarAdapters, value.supportCustomerGrade)
        writer.Y("customerGrade")
        d_2.k.b(writer, customScalarAdapters, value.customerGrade)
        writer.Y("vatDetails")
        // vatDetails has no outer wrapper, matching the reader at index 51.
        d_2.d(VatInfoAdapter).b(writer, customScalarAdapters, value.vatDetails)
        writer.Y("createdAt")
        d_2.a.b(writer, customScalarAdapters, value.createdAt)
        writer.Y("showDeleteAccount")
        d_2.f.b(writer, customScalarAdapters, value.isShowDeleteAccount)
        writer.Y("socialPageIds")
        d_2.d(SocialLinksAdapter).b(writer, customScalarAdapters, value.socialPageIds)
        writer.Y("meemCards")
        d_2.b(d_2.d(CashbackBalanceAdapter)).b(writer, customScalarAdapters, value.meemCards)
        writer.Y("showMeemCardsSection")
        d_2.f.b(writer, customScalarAdapters, value.isShowMeemCardsSection)
        writer.Y("showApplyForMeemCardButton")
        d_2.f.b(writer, customScalarAdapters, value.isShowApplyForMeemCardButton)
        writer.Y("showPaymentMethods")
        d_2.f.b(writer, customScalarAdapters, value.isShowPaymentMethods)
        writer.Y("courierStatus")
        d_2.b(d_2.d(WalletSettingsAdapter)).b(writer, customScalarAdapters, value.courierStatus)
        writer.Y("intercomIdentityHash")
        d_2.a.b(writer, customScalarAdapters, value.intercomIdentityHash)
        writer.Y("isSubscriber")
        d_2.f.b(writer, customScalarAdapters, value.isSubscriber)
        writer.Y("subscriptionTotalSaving")
        d_2.c.b(writer, customScalarAdapters, value.subscriptionTotalSaving)
        writer.Y("courier")
        // courier is written last, as index 63 is read last. Fields added later go after this pair
        // and after the last FIELD_NAMES entry together.
        d_2.b(d_2.d(SettingsAdapter)).b(writer, customScalarAdapters, value.courier)
    }
}
