package data.repo

/**
 * GetUserDetails' answer (its data), as UserRepositoryImp reads it: the user [id] in [mode]; with [courier], a
 * registered courier online (receiving notifications) whose shift management is on (the dradeLin node).
 */
fun userDetails(id: String = "u17", name: String = "Sara Ali", mode: String = "buyer", courier: Boolean = false) =
    """{"links":{"meemRegistration":"m"},"dradeLin":${if (courier) """{"__typename":"DradeLin"}""" else "null"},"me":{"id":"$id",
        "fullName":"$name","mode":"$mode","currency":"SAR","subscriptionStatus":"none","phone":"500000000","createdAt":"2026-01-01",
        "intercomIdentityHash":"h","vatDetails":{"label":"VAT","showVatDetails":false,"vatCertificatePath":""},
        "socialPageIds":{"facebook":"f","twitter":"t","instagram":"i"},""" +
        listOf("addressesCount", "totalOrdersPlaced", "serviceReviewsCount", "feedbacksCount", "totalOrdersDelivered", "totalDelivered",
            "activeOrdersCount", "activeDeliveryCount", "couponCount", "associatedUsersCount").joinToString(",") { "\"$it\":0" } + "," +
        listOf("finalAccountBalance", "totalDeliveryRevenue", "totalBillsPaid", "averageRating", "averageRatingBuyer", "averageRatingCourier",
            "totalAmountPaidToPrilaria", "subscriptionTotalSaving").joinToString(",") { "\"$it\":0.0" } + "," +
        listOf("isCourier", "isFullTimeCourier", "canChooseOrderReceivingMode", "receiveNotifications", "receiveAnnouncements",
            "receiveNearbyOrderNotifications", "showOrderWaitingTab", "isVerified", "emailVerified", "isBlocked", "showMyLastOrders",
            "showCourierBadge", "hasSavedCard", "foreignNumber", "showDeleteAccount", "showMeemCardsSection", "showApplyForMeemCardButton",
            "showPaymentMethods", "isSubscriber").joinToString(",") { "\"$it\":${courier && (it == "isCourier" || it == "receiveNotifications")}" } + "}}"

private const val precondition = """{"__typename":"Precondition","actionable":"YES","messages":[]}"""

/** 1 January 2099 (or the day after) at that time where the test runs, whose clock the shift sheet shows times in. */
private fun here(nextDay: Boolean, hour: Int, minute: Int) = java.time.ZonedDateTime.of(2099, 1, if (nextDay) 2 else 1, hour, minute, 0, 0,
    java.time.ZoneId.systemDefault()).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))

/** DradeLinCurrentInterestShift's answer: the courier's night shift sh1 at Olaya, 21:00 to 02:30 the next day, booked, starting in an hour. */
val currentShift: String get() = """{"dradeLin":{"flags":{"__typename":"Flags","showShiftPenaltyPopup":false},"currentInterestShift":{"id":"sh1",
    "startsAt":"${here(false, 21, 0)}","endsAt":"${here(true, 2, 30)}","status":"BOOKED","remainingDurationToEndIn":23400.0,
    "remainingDurationToStartIn":3600.0,"requiresNavigateToStartingPoint":false,"currentShiftSession":null,
    "startingPoint":{"__typename":"StartingPoint","id":"p1","identifier":"olaya","name":"Olaya","lat":24.7,"lng":46.6,"radius":100.0},
    "preconditions":{"startShift":$precondition,"cancelShift":$precondition}},
    "breakInfo":{"__typename":"BreakInfo","courierBreakBudgetSecondsLeft":600,"currentBreakSession":null}}}"""
