package app.graphql.adapters




import app.graphql.adapter.IdAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.adapter.CourierIdAdapter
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

// Reads and writes the user details object field by field.
object UserProfileAdapter2 : Adapter<Me> {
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
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Me {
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
            when (reader.selectName(FIELD_NAMES)) {
                // Index 0 is "id". Each branch number must equal the position of its name in
                // FIELD_NAMES.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> fullName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> isCourier = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // mode is read through StringEnumAdapter8, not the adapter used for the other
                // enum-typed fields. The writer must use the same adapter so the stored form reads
                // back unchanged.
                3 -> mode = StringEnumAdapter8.fromJson(reader, customScalarAdapters)
                4 -> isFullTimeCourier = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> canChooseOrderReceivingMode = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // orderReceivingMode is built as OrderReceivingMode but read through
                // CourierIdAdapter. The writer pairs the same adapter, so a change to one side
                // must be made on the other.
                6 -> orderReceivingMode = CourierIdAdapter.nullable().fromJson(reader, customScalarAdapters)
                7 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> addressesCount = IntAdapter.fromJson(reader, customScalarAdapters)
                9 -> nationalId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> subscriptionStatus = StringAdapter.fromJson(reader, customScalarAdapters)
                11 -> finalAccountBalance = DoubleAdapter.fromJson(reader, customScalarAdapters)
                12 -> showBuyerWallet = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // deliveryBalance uses a nested chain of adapters around AmountLabelAdapter. The
                // same chain appears in the writer, and the two must stay identical.
                13 -> deliveryBalance = AmountLabelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                14 -> totalWalletBalance = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                15 -> totalOrdersDelivered = IntAdapter.fromJson(reader, customScalarAdapters)
                16 -> profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                17 -> totalDeliveryRevenue = DoubleAdapter.fromJson(reader, customScalarAdapters)
                18 -> totalBillsPaid = DoubleAdapter.fromJson(reader, customScalarAdapters)
                19 -> totalDelivered = IntAdapter.fromJson(reader, customScalarAdapters)
                20 -> averageRating = DoubleAdapter.fromJson(reader, customScalarAdapters)
                21 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                22 -> phone = StringAdapter.fromJson(reader, customScalarAdapters)
                23 -> countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                24 -> receiveNotifications = BooleanAdapter.fromJson(reader, customScalarAdapters)
                25 -> receiveAnnouncements = BooleanAdapter.fromJson(reader, customScalarAdapters)
                26 -> receiveNearbyOrderNotifications = BooleanAdapter.fromJson(reader, customScalarAdapters)
                27 -> serviceReviewsCount = IntAdapter.fromJson(reader, customScalarAdapters)
                28 -> totalOrdersPlaced = IntAdapter.fromJson(reader, customScalarAdapters)
                29 -> showOrderWaitingTab = BooleanAdapter.fromJson(reader, customScalarAdapters)
                30 -> isVerified = BooleanAdapter.fromJson(reader, customScalarAdapters)
                31 -> feedbacksCount = IntAdapter.fromJson(reader, customScalarAdapters)
                32 -> activeOrdersCount = IntAdapter.fromJson(reader, customScalarAdapters)
                33 -> activeDeliveryCount = IntAdapter.fromJson(reader, customScalarAdapters)
                34 -> gender = IdAdapter.nullable().fromJson(reader, customScalarAdapters)
                35 -> birthYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                36 -> couponCount = IntAdapter.fromJson(reader, customScalarAdapters)
                // verificationStatus is read through OtpCodeAdapter. The writer uses the same
                // adapter for this field.
                37 -> verificationStatus = OtpCodeAdapter.nullable().fromJson(reader, customScalarAdapters)
                38 -> emailVerified = BooleanAdapter.fromJson(reader, customScalarAdapters)
                39 -> nationality = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                40 -> associatedUsersCount = IntAdapter.fromJson(reader, customScalarAdapters)
                41 -> averageRatingBuyer = DoubleAdapter.fromJson(reader, customScalarAdapters)
                42 -> averageRatingCourier = DoubleAdapter.fromJson(reader, customScalarAdapters)
                43 -> isBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
                44 -> totalAmountPaidToPrilaria = DoubleAdapter.fromJson(reader, customScalarAdapters)
                45 -> showMyLastOrders = BooleanAdapter.fromJson(reader, customScalarAdapters)
                46 -> showCourierBadge = BooleanAdapter.fromJson(reader, customScalarAdapters)
                47 -> hasSavedCard = BooleanAdapter.fromJson(reader, customScalarAdapters)
                48 -> foreignNumber = BooleanAdapter.fromJson(reader, customScalarAdapters)
                49 -> supportCustomerGrade = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                50 -> customerGrade = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // vatDetails uses VatInfoAdapter without the outer wrapper that the neighbouring
                // object fields have, and the build step requires it with !!.
                51 -> vatDetails = VatInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                52 -> createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
                53 -> showDeleteAccount = BooleanAdapter.fromJson(reader, customScalarAdapters)
                54 -> socialPageIds = SocialLinksAdapter.obj().fromJson(reader, customScalarAdapters)
                // meemCards, courierStatus and courier share the same two-layer chain as
                // deliveryBalance. All four are passed to Me without !!.
                55 -> meemCards = CashbackBalanceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                56 -> showMeemCardsSection = BooleanAdapter.fromJson(reader, customScalarAdapters)
                57 -> showApplyForMeemCardButton = BooleanAdapter.fromJson(reader, customScalarAdapters)
                58 -> showPaymentMethods = BooleanAdapter.fromJson(reader, customScalarAdapters)
                59 -> courierStatus = WalletSettingsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                60 -> intercomIdentityHash = StringAdapter.fromJson(reader, customScalarAdapters)
                61 -> isSubscriber = BooleanAdapter.fromJson(reader, customScalarAdapters)
                62 -> subscriptionTotalSaving = DoubleAdapter.fromJson(reader, customScalarAdapters)
                // Index 63 is the last name in FIELD_NAMES. A new field needs a new name at the
                // end of the list, a branch here, a constructor argument and a writer pair.
                63 -> courier = SettingsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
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
            receiveNotifications = receiveNotifications!!,
            receiveAnnouncements = receiveAnnouncements!!,
            receiveNearbyOrderNotifications = receiveNearbyOrderNotifications!!,
            serviceReviewsCount = serviceReviewsCount!!,
            totalOrdersPlaced = totalOrdersPlaced!!,
            showOrderWaitingTab = showOrderWaitingTab!!,
            isVerified = isVerified!!,
            feedbacksCount = feedbacksCount!!,
            activeOrdersCount = activeOrdersCount!!,
            activeDeliveryCount = activeDeliveryCount!!,
            gender = gender,
            birthYear = birthYear,
            couponCount = couponCount!!,
            verificationStatus = verificationStatus,
            emailVerified = emailVerified!!,
            nationality = nationality,
            associatedUsersCount = associatedUsersCount!!,
            averageRatingBuyer = averageRatingBuyer!!,
            averageRatingCourier = averageRatingCourier!!,
            isBlocked = isBlocked!!,
            totalAmountPaidToPrilaria = totalAmountPaidToPrilaria!!,
            showMyLastOrders = showMyLastOrders!!,
            showCourierBadge = showCourierBadge!!,
            hasSavedCard = hasSavedCard!!,
            foreignNumber = foreignNumber!!,
            supportCustomerGrade = supportCustomerGrade,
            customerGrade = customerGrade,
            vatDetails = vatDetails!!,
            createdAt = createdAt!!,
            showDeleteAccount = showDeleteAccount!!,
            socialPageIds = socialPageIds!!,
            meemCards = meemCards,
            showMeemCardsSection = showMeemCardsSection!!,
            showApplyForMeemCardButton = showApplyForMeemCardButton!!,
            showPaymentMethods = showPaymentMethods!!,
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
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Me) {
        // Each name must be written before its value, so every Y call has to directly precede its
        // adapter call.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("fullName")
        StringAdapter.toJson(writer, customScalarAdapters, value.fullName)
        writer.name("isCourier")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isCourier)
        writer.name("mode")
        // This must use the same adapter as index 3 in the reader, or a written mode will not read
        // back.
        StringEnumAdapter8.toJson(writer, customScalarAdapters, value.mode)
        writer.name("isFullTimeCourier")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isFullTimeCourier)
        writer.name("canChooseOrderReceivingMode")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canChooseOrderReceivingMode)
        writer.name("orderReceivingMode")
        // This mirrors index 6 in the reader, which uses CourierIdAdapter for an
        // OrderReceivingMode value.
        CourierIdAdapter.nullable().toJson(writer, customScalarAdapters, value.orderReceivingMode)
        writer.name("currency")
        StringAdapter.toJson(writer, customScalarAdapters, value.currency)
        writer.name("addressesCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.addressesCount)
        writer.name("nationalId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nationalId)
        writer.name("subscriptionStatus")
        StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionStatus)
        writer.name("finalAccountBalance")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.finalAccountBalance)
        writer.name("showBuyerWallet")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showBuyerWallet)
        writer.name("deliveryBalance")
        AmountLabelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.deliveryBalance)
        writer.name("totalWalletBalance")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.totalWalletBalance)
        writer.name("totalOrdersDelivered")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalOrdersDelivered)
        writer.name("profilePic")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
        writer.name("totalDeliveryRevenue")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.totalDeliveryRevenue)
        writer.name("totalBillsPaid")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.totalBillsPaid)
        writer.name("totalDelivered")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalDelivered)
        writer.name("averageRating")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.averageRating)
        writer.name("email")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
        writer.name("phone")
        StringAdapter.toJson(writer, customScalarAdapters, value.phone)
        writer.name("countryCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
        // The wire names keep the "receive" and "show" forms, while the Me properties carry an
        // "is" prefix. For example, "receiveNotifications" is written from receiveNotifications.
        // The string here must stay equal to the FIELD_NAMES entry, not to the property name.
        writer.name("receiveNotifications")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.receiveNotifications)
        writer.name("receiveAnnouncements")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.receiveAnnouncements)
        writer.name("receiveNearbyOrderNotifications")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.receiveNearbyOrderNotifications)
        writer.name("serviceReviewsCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.serviceReviewsCount)
        writer.name("totalOrdersPlaced")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalOrdersPlaced)
        writer.name("showOrderWaitingTab")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.showOrderWaitingTab)
        writer.name("isVerified")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isVerified)
        writer.name("feedbacksCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.feedbacksCount)
        writer.name("activeOrdersCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.activeOrdersCount)
        writer.name("activeDeliveryCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.activeDeliveryCount)
        writer.name("gender")
        IdAdapter.nullable().toJson(writer, customScalarAdapters, value.gender)
        writer.name("birthYear")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.birthYear)
        writer.name("couponCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.couponCount)
        writer.name("verificationStatus")
        OtpCodeAdapter.nullable().toJson(writer, customScalarAdapters, value.verificationStatus)
        writer.name("emailVerified")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.emailVerified)
        writer.name("nationality")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nationality)
        writer.name("associatedUsersCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.associatedUsersCount)
        writer.name("averageRatingBuyer")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.averageRatingBuyer)
        writer.name("averageRatingCourier")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.averageRatingCourier)
        writer.name("isBlocked")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)
        writer.name("totalAmountPaidToPrilaria")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.totalAmountPaidToPrilaria)
        writer.name("showMyLastOrders")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.showMyLastOrders)
        writer.name("showCourierBadge")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.showCourierBadge)
        writer.name("hasSavedCard")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasSavedCard)
        writer.name("foreignNumber")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.foreignNumber)
        writer.name("supportCustomerGrade")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.supportCustomerGrade)
        writer.name("customerGrade")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.customerGrade)
        writer.name("vatDetails")
        // vatDetails has no outer wrapper, matching the reader at index 51.
        VatInfoAdapter.obj().toJson(writer, customScalarAdapters, value.vatDetails)
        writer.name("createdAt")
        StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("showDeleteAccount")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.showDeleteAccount)
        writer.name("socialPageIds")
        SocialLinksAdapter.obj().toJson(writer, customScalarAdapters, value.socialPageIds)
        writer.name("meemCards")
        CashbackBalanceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.meemCards)
        writer.name("showMeemCardsSection")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.showMeemCardsSection)
        writer.name("showApplyForMeemCardButton")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.showApplyForMeemCardButton)
        writer.name("showPaymentMethods")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.showPaymentMethods)
        writer.name("courierStatus")
        WalletSettingsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.courierStatus)
        writer.name("intercomIdentityHash")
        StringAdapter.toJson(writer, customScalarAdapters, value.intercomIdentityHash)
        writer.name("isSubscriber")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isSubscriber)
        writer.name("subscriptionTotalSaving")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.subscriptionTotalSaving)
        writer.name("courier")
        // courier is written last, as index 63 is read last. Fields added later go after this pair
        // and after the last FIELD_NAMES entry together.
        SettingsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.courier)
    }
}
