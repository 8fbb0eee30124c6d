package app.analytics

import analytics.CheckoutEvent
import app.graphql.CaltaVanDetailsQuery
import com.amplitude.android.Amplitude
import com.amplitude.core.events.Identify
import com.prilaria.bean.CTEventBean
import com.prilaria.bean.CTAnalyticsData
import com.prilaria.bean.Shop
import com.prilaria.bean.ShopDetails
import com.prilaria.bean.WalletEventDetails
import com.prilaria.service.data.TrueMenuPriceDetail
import events.EventParams
import org.json.JSONObject

/**
 * The app's product-analytics log: events go to Amplitude (RNAnalyticEventBridge routes its
 * AMPLITUDE events here; CleverTap events go through AnalyticsTracker instead). The Amplitude
 * client is the one PrilariaApp builds in initAmplitude; it is handed over with [attach]. Until
 * then events are dropped.
 */
class Analytics private constructor() {

    /**
     * Where the user came from when a screen opened; screens pass it on to the events they log.
     */
    enum class NavigationSource {
        NAVIGATION_SOURCE_HOME_PRIMARY_SECTION,
        NAVIGATION_SOURCE_HOME_GLOBAL_BANNER,
        NAVIGATION_SOURCE_ANNOUNCEMENT,
        NAVIGATION_SOURCE_BROWSING,
        NAVIGATION_SOURCE_DEEP_LINK,
        NAVIGATION_SOURCE_PENDING_ORDERS,
        NAVIGATION_SOURCE_SEARCH,
        NAVIGATION_SOURCE_EARNINGS,
        NAVIGATION_NEW_HOME_SCREEN,
        NAVIGATION_BUTLER_HOME_SCREEN;

        companion object {
            /** The source a React Native screen names (its enum name, with or without the prefix, any case); null if unknown. */
            @JvmStatic
            fun fromValue(value: String?): NavigationSource? {
                if (value.isNullOrEmpty()) return null
                val key = value.uppercase()
                return entries.firstOrNull {
                    it.name == key || it.name.removePrefix("NAVIGATION_SOURCE_") == key || it.name.removePrefix("NAVIGATION_") == key
                }
            }
        }
    }

    /** Screens the support flow reports as the place it was opened from. */
    enum class Screen(val screenName: String) {
        SETTINGS_SCREEN("settings"),
        ORDER_SCREEN("order"),
    }

    /** The screen the current support visit started from; sent with the support screen events. */
    @Volatile
    private var supportSource: String? = null

    @Volatile
    private var amplitude: Amplitude? = null

    fun attach(amplitude: Amplitude) {
        this.amplitude = amplitude
    }

    fun trackEvent(eventName: String, properties: Map<String, Any?>?) {
        amplitude?.track(eventName, properties?.let { HashMap(it) })
    }

    fun logEvent(eventName: String) {
        trackEvent(eventName, null)
    }

    fun logEvent(eventName: String, params: Map<String, Any?>?) {
        trackEvent(eventName, params)
    }

    /** The same with the parameters as a JSON object (its top-level keys become the properties). */
    fun logEvent(eventName: String, params: JSONObject) {
        trackEvent(eventName, params.keys().asSequence().associateWith { params.opt(it) })
    }

    fun trackEvent(eventName: String, properties: JSONObject) = logEvent(eventName, properties)

    fun logEventWithProperties(eventName: String, properties: Map<String, Any?>?) {
        trackEvent(eventName, properties)
    }

    fun logLanguageSelected(language: String) {
        trackEvent("Language Selected", mapOf("language" to language))
    }

    /**
     * The order being paid for, set before its payment flow: stored as user properties, so the
     * payment events that follow carry it. Null values are left out.
     */
    fun setOrderInfo(
        orderId: Any?, shopId: Any?, shopName: String?, serviceTypeId: Any?, serviceTypeName: String?,
        mainCategoryId: Any?, mainCategoryName: String?,
    ) {
        val properties = linkedMapOf(
            "order_id" to orderId, "store_id" to shopId, "store_name" to shopName, "vertical_id" to serviceTypeId,
            "vertical_name" to serviceTypeName, "category_id" to mainCategoryId, "category_name" to mainCategoryName,
        )
        @Suppress("UNCHECKED_CAST")
        amplitude?.identify(properties.filterValues { it != null } as Map<String, Any>)
    }

    /** One user property; a null value removes it. */
    fun setUserProperty(name: String, value: Any?) {
        if (value == null) {
            amplitude?.identify(Identify().unset(name))
        } else {
            amplitude?.identify(mapOf(name to value))
        }
    }

    /** A shop's page loaded (ServiceDetailActivity). */
    fun trackShopViewed(shopDetails: ShopDetails?, storeType: StoreType?, ctEventBean: CTEventBean?, analyticsData: CTAnalyticsData?) {
        send(
            "store.viewed", *shopProperties(shopDetails?.shop), *verticalProperties(analyticsData),
            "store_type_source" to storeType?.storeType, "branch_id" to ctEventBean?.branchID,
        )
    }

    /** On logout: the next events start a new anonymous user. */
    fun resetUser() {
        amplitude?.reset()
    }

    // ---- helpers that turn the objects callers pass into event properties ----

    private fun send(eventName: String, vararg properties: Pair<String, Any?>) {
        trackEvent(eventName, linkedMapOf(*properties))
    }

    private fun shopProperties(shop: Shop?): Array<Pair<String, Any?>> = arrayOf<Pair<String, Any?>>(
        "store_id" to shop?.vShopId,
        "store_name" to shop?.vEnName,
        "store_type" to shop?.vType,
        "store_categories" to shop?.categories,
    )

    private fun verticalProperties(data: CTAnalyticsData?): Array<Pair<String, Any?>> = arrayOf<Pair<String, Any?>>(
        "vertical_id" to data?.getServiceId(),
        "vertical_name" to data?.getServiceName(),
        "category_id" to data?.getMainCategoryId(),
        "category_name" to data?.getMainCategoryName(),
    )

    private fun shopDetailsProperties(shopDetails: ShopDetails?): Array<Pair<String, Any?>> =
        shopProperties(shopDetails?.shop) + verticalProperties(shopDetails?.analyticsData)

    private fun sourceName(source: NavigationSource?): String? = source?.name?.lowercase()

    private fun itemProperties(params: EventParams): Array<Pair<String, Any?>> = arrayOf<Pair<String, Any?>>(
        "screen_name" to params.eventName,
        "screen_type" to params.eventPage,
        "has_item_image" to params.hasItemImage,
        "has_item_description" to params.hasItemDescription,
        "action_source" to params.actionSource.toString(),
        "item_name" to params.itemName,
        "item_category_name" to params.itemCategoryName,
        "item_position" to params.itemPosition,
        "item_category_position" to params.itemCategoryPosition,
        "item_quantity" to params.itemQuantity,
        "item_price" to params.itemPrice,
        "has_addons" to params.hasAdons,
        "has_varieties" to params.hasVarieties,
        "has_unlimited_addons" to params.hasUnlimitedAdons,
        "selected_addons_count" to params.selectedAdonsCount,
        "selected_addons" to params.selectedAddons,
        "cart_value" to params.totalPrice,
    ) + shopDetailsProperties(params.shopDetails)

    // ---- item and menu events ----

    fun logEvent(eventParams: EventParams) {
        send(eventParams.eventName, *itemProperties(eventParams))
    }

    fun logItemDetailsViewed(eventParams: EventParams) = send("item_details.viewed", *itemProperties(eventParams))

    fun trackItemDetails(eventParams: EventParams) = send("item_details.added", *itemProperties(eventParams))

    fun trackItemDetailsOnRemove(eventParams: EventParams) = send("item_details.removed", *itemProperties(eventParams))

    private fun cartChange(eventName: String, screenName: String, screenType: String, itemName: String?, categories: String?, price: Double, shopId: String?, serviceId: Any?, serviceName: String?) {
        send(
            eventName, "screen_name" to screenName, "screen_type" to screenType, "item_name" to itemName,
            "store_categories" to categories, "item_price" to price, "store_id" to shopId,
            "vertical_id" to serviceId, "vertical_name" to serviceName,
        )
    }

    fun logMenuItemPlus(screenName: String, screenType: String, itemName: String?, categories: String?, price: Double, shopId: String?, serviceId: Any?, serviceName: String?) =
        cartChange("menu_item.plus", screenName, screenType, itemName, categories, price, shopId, serviceId, serviceName)

    fun logMenuItemMinus(screenName: String, screenType: String, itemName: String?, categories: String?, price: Double, shopId: String?, serviceId: Any?, serviceName: String?) =
        cartChange("menu_item.minus", screenName, screenType, itemName, categories, price, shopId, serviceId, serviceName)

    fun logAddToCart(screenName: String, screenType: String, itemName: String?, categories: String?, price: Double, shopId: String?, serviceId: Any?, serviceName: String?) =
        cartChange("cart.item_added", screenName, screenType, itemName, categories, price, shopId, serviceId, serviceName)

    fun logRemoveFromCart(screenName: String, screenType: String, itemName: String?, categories: String?, price: Double, shopId: String?, serviceId: Any?, serviceName: String?) =
        cartChange("cart.item_removed", screenName, screenType, itemName, categories, price, shopId, serviceId, serviceName)

    private fun itemOrdered(eventName: String, screenName: String, screenType: String, shopDetails: ShopDetails?, item: Any?, itemPosition: Int, categoryPosition: Int, searchQuery: String?, navigationSource: NavigationSource?, cartValue: Double?) {
        send(
            eventName, "screen_name" to screenName, "screen_type" to screenType, *shopDetailsProperties(shopDetails),
            "item" to item?.toString(), "item_position" to itemPosition, "item_category_position" to categoryPosition,
            "search_query" to searchQuery, "navigation_source" to sourceName(navigationSource), "cart_value" to cartValue,
        )
    }

    fun logMenuItemOrdered(screenName: String, screenType: String, shopDetails: ShopDetails?, item: Any?, itemPosition: Int, categoryPosition: Int, navigationSource: NavigationSource?, cartValue: Double?) =
        itemOrdered("menu_item.ordered", screenName, screenType, shopDetails, item, itemPosition, categoryPosition, null, navigationSource, cartValue)

    fun logItemChanged(screenName: String, screenType: String, shopDetails: ShopDetails?, item: Any?, itemPosition: Int, categoryPosition: Int, searchQuery: String?, navigationSource: NavigationSource?, cartValue: Double?) =
        itemOrdered("menu_item.changed", screenName, screenType, shopDetails, item, itemPosition, categoryPosition, searchQuery, navigationSource, cartValue)

    fun trackItemClick(screenName: String, screenType: String, shopDetails: ShopDetails?, item: Any?, itemPosition: Int, categoryPosition: Int, searchQuery: String?, navigationSource: NavigationSource?, cartValue: Double?) =
        itemOrdered("menu_item.clicked", screenName, screenType, shopDetails, item, itemPosition, categoryPosition, searchQuery, navigationSource, cartValue)

    fun logMenuCategorySelected(screenName: String, screenType: String, shop: Shop?, categoryName: String?, navigationSource: NavigationSource?) {
        send("menu_category.selected", "screen_name" to screenName, "screen_type" to screenType, *shopProperties(shop), "menu_category" to categoryName, "navigation_source" to sourceName(navigationSource))
    }

    fun trackCategoryClick(categoryId: Any?, categoryName: String?, position: Int, shop: Shop?) {
        send("menu_category.clicked", "menu_category_id" to categoryId, "menu_category" to categoryName, "position" to position, *shopProperties(shop))
    }

    fun trackBannerClick(categoryId: Any?, categoryName: String?) {
        send("banner.clicked", "menu_category_id" to categoryId, "menu_category" to categoryName)
    }

    fun trackPartnerClick(categoryId: Any?, categoryName: String?) {
        send("partner.clicked", "menu_category_id" to categoryId, "menu_category" to categoryName)
    }

    fun trackCategoriesLoaded(shopDetails: ShopDetails?, source: Any?, hasCategories: Boolean, hasBanners: Boolean) {
        val sourceValue = if (source is NavigationSource) sourceName(source) else source?.toString()
        send("menu_categories.loaded", *shopDetailsProperties(shopDetails), "navigation_source" to sourceValue, "has_categories" to hasCategories, "has_banners" to hasBanners)
    }

    // ---- search and shop events ----

    fun logSearchResults(screenName: String, screenType: String, shop: Shop?, navigationSource: NavigationSource?, query: String?, resultCount: Int, itemIds: String?, itemNames: String?) {
        send(
            "search.results_displayed", "screen_name" to screenName, "screen_type" to screenType, *shopProperties(shop),
            "navigation_source" to sourceName(navigationSource), "user_query" to query, "results_count" to resultCount,
            "item_ids" to itemIds, "item_names" to itemNames,
        )
    }

    fun trackSearchDisplay(screenName: String, screenType: String, shop: Shop?, navigationSource: NavigationSource?, query: String?, resultCount: Int, itemIds: String?, itemNames: String?) =
        logSearchResults(screenName, screenType, shop, navigationSource, query, resultCount, itemIds, itemNames)

    fun logShopDetailsSearch(screenName: String, shopId: Any?, serviceName: String?, storeId: String?, storeName: String?) {
        send("shop_details.search", "screen_name" to screenName, "vertical_id" to shopId, "vertical_name" to serviceName, "store_id" to storeId, "store_name" to storeName)
    }

    fun trackShopSearch(screenName: String, serviceId: Any?, serviceName: String?, storeId: String?, storeName: String?) =
        logShopDetailsSearch(screenName, serviceId, serviceName, storeId, storeName)

    /** A courier sent an offer; difference is the offer minus the order's minimum delivery cost. */
    fun logOfferSent(offerAmount: Double, orderId: String?, difference: Double, shopId: String?, shopName: String?, isPredefinedValue: Boolean) {
        send("offer.sent", "offer_amount" to offerAmount, "order_id" to orderId, "difference" to difference, "store_id" to shopId, "store_name" to shopName, "is_predefined_value" to isPredefinedValue)
    }

    fun logShopDetailsView(screenName: String, screenType: String, shopDetails: ShopDetails?, navigationSource: NavigationSource?, cartValue: Double?) {
        send("shop_details.viewed", "screen_name" to screenName, "screen_type" to screenType, *shopDetailsProperties(shopDetails), "navigation_source" to sourceName(navigationSource), "cart_value" to cartValue)
    }

    fun trackShopDetails(screenName: String, screenType: String, shopDetails: ShopDetails?, navigationSource: NavigationSource?, cartValue: Double?) =
        logShopDetailsView(screenName, screenType, shopDetails, navigationSource, cartValue)

    fun trackShopDetails(
        shopId: String?, shopName: String?, shopNameEn: String?, serviceType: String?, categories: String?, shopType: String?,
        distance: Double, hasDiscount: Boolean, discountPercent: Any?, trackingSource: Any?, partner: String?, analyticsData: CTAnalyticsData?,
    ) {
        send(
            "shop_details.viewed", "store_id" to shopId, "store_name" to shopNameEn, "store_name_local" to shopName,
            "service_type" to serviceType, "store_categories" to categories, "store_type" to shopType, "distance" to distance,
            "has_discount" to hasDiscount, "discount_percent" to discountPercent, "source" to trackingSource?.toString(),
            "partner" to partner, *verticalProperties(analyticsData),
        )
    }

    /** ServiceDetailActivity's first screen track of a shop (event name and keys GUESSED). */
    // The third argument's meaning isn't known (the one caller passes false), so it is not sent.
    fun trackShopScreen(shopDetails: ShopDetails?, navigationSource: NavigationSource?, @Suppress("UNUSED_PARAMETER") flag: Boolean, isMenuShown: Boolean) {
        send("shop_screen.viewed", *shopDetailsProperties(shopDetails), "navigation_source" to sourceName(navigationSource), "menu_shown" to isMenuShown)
    }

    /** A branch picked on the branches screen for a shop's menu (event name and keys GUESSED). */
    fun trackBranchSelected(screenName: String, screenType: String, shop: Shop?, navigationSource: NavigationSource?, branchIndex: Int) {
        send("branch.selected", "screen_name" to screenName, "screen_type" to screenType, *shopProperties(shop), "navigation_source" to sourceName(navigationSource), "branch_index" to branchIndex)
    }

    fun trackShopClicked(shop: Shop?, navigationSource: NavigationSource?, position: Int) {
        send("shop.clicked", *shopProperties(shop), "navigation_source" to sourceName(navigationSource), "position" to position)
    }

    fun trackBrowseShop(position: Int, shop: Shop?, serviceBundle: Any?, navigationSource: NavigationSource?) {
        send("browse.shop_clicked", "position" to position, *shopProperties(shop), *verticalProperties(shop?.analyticsData), "service_bundle" to serviceBundle?.toString(), "navigation_source" to sourceName(navigationSource))
    }

    fun trackBrowsePrilariaShop(position: Int, service: Any?, shop: Shop?, serviceBundle: Any?, navigationSource: NavigationSource?) {
        send("browse.shop_clicked", "position" to position, "service" to service?.toString(), *shopProperties(shop), "service_bundle" to serviceBundle?.toString(), "navigation_source" to sourceName(navigationSource))
    }

    fun trackServiceBundle(screenName: String, screenType: String, shop: Shop?, listingView: Any?, serviceBundle: Any?, userQuery: String?) {
        send("service_bundle.viewed", "screen_name" to screenName, "screen_type" to screenType, *shopProperties(shop), "listing_view" to listingView?.toString(), "service_bundle" to serviceBundle?.toString(), "user_query" to userQuery)
    }

    fun trackNavigation(pageFrom: String, pageTo: String, shop: Shop?, navigationSource: NavigationSource?) {
        send("navigation", "page_from" to pageFrom, "page_to" to pageTo, *shopProperties(shop), "navigation_source" to sourceName(navigationSource))
    }

    fun logPromotionClicked(screenName: String?, screenType: String?, shop: Shop?, navigationSource: NavigationSource?) {
        send("promotion.clicked", "screen_name" to screenName, "screen_type" to screenType, *shopProperties(shop), "navigation_source" to sourceName(navigationSource))
    }

    fun logReviewsClicked(totalReviews: String?, rating: Float, shopId: String?, analyticsData: CTAnalyticsData?) {
        send("reviews.clicked", "total_reviews" to totalReviews, "rating" to rating, "store_id" to shopId, *verticalProperties(analyticsData))
    }

    fun logServiceReviewsClicked(totalReviews: String?, rating: Float, shopId: String?, analyticsData: CTAnalyticsData?) =
        logReviewsClicked(totalReviews, rating, shopId, analyticsData)

    fun logWorkingHoursClicked(shopId: String?, analyticsData: CTAnalyticsData?) {
        send("working_hours.clicked", "store_id" to shopId, *verticalProperties(analyticsData))
    }

    fun trackGlobalCart(cartAction: Any?, shopDetails: ShopDetails?, cartTotal: Double?) {
        send("global_cart.${cartAction.toString().lowercase()}", *shopDetailsProperties(shopDetails), "cart_value" to cartTotal)
    }

    fun trackReorder(navigationSource: String?, shopId: String, storeName: String, position: Int, verticalId: Int?, verticalName: String, categoryId: Int?, categoryName: String, blackStoreStatus: String) {
        send(
            "reorder.clicked", "navigation_source" to navigationSource, "store_id" to shopId, "store_name" to storeName, "position" to position,
            "vertical_id" to verticalId, "vertical_name" to verticalName, "category_id" to categoryId, "category_name" to categoryName,
            "prilaria_black_store_status" to blackStoreStatus,
        )
    }

    fun addPromotionProperties(data: JSONObject, promotion: TrueMenuPriceDetail?) {
        data.putOpt("promotion_tag", promotion?.tagName)
        data.putOpt("store_price_no_markup", promotion?.storePriceNoMarkup)
        data.putOpt("pop_up_title_en", promotion?.bottomSheetDetail?.titleEn)
    }

    // ---- checkout and order events ----

    fun trackCheckout(event: CheckoutEvent) {
        send("checkout", *checkoutProperties(event))
    }

    fun trackLocationUpdate(event: CheckoutEvent) {
        send("location_update", *checkoutProperties(event))
    }

    private fun checkoutProperties(event: CheckoutEvent): Array<Pair<String, Any?>> = arrayOf<Pair<String, Any?>>(
        "screen_name" to event.screenName,
        "screen_type" to event.screenType,
        "pickup_lat" to event.pickupLatitude,
        "pickup_lon" to event.pickupLongitude,
        "dropoff_lat" to event.dropOffLatitude,
        "dropoff_lon" to event.dropOffLongitude,
        "is_pickup_bookmarked" to event.isPickupBookmarked,
        "is_dropoff_bookmarked" to event.isDropOffBookmarked,
        "distance" to event.distance,
        "payment_method" to event.paymentName,
        "user_gender" to event.userGender,
        "order_type" to event.orderType,
        "item_count" to event.itemCount,
        "order_total" to event.orderTotal,
        "total_before_discount" to event.estimatedCostDetail?.getTotalAmountBeforeDiscount(),
        "total_discount" to event.estimatedCostDetail?.getTotalDiscount(),
        "item_names" to event.itemNames,
        "navigation_source" to sourceName(event.checkoutSource),
        "delivery_type" to event.deliveryType,
        "coupon_code" to event.couponCode,
        "is_promo_applied" to event.isPromoApplied,
        "wallet_status" to event.walletEventDetails?.walletStatus?.toString(),
        "wallet_amount_type" to event.walletEventDetails?.walletAmountType?.toString(),
        "wallet_amount" to event.walletEventDetails?.walletAmount,
        "payment_type" to event.paymentType,
        "is_first_order" to event.isFirstOrder,
        "is_scheduled" to event.isScheduled,
    ) + shopDetailsProperties(event.shopDetails)

    /** The login option the user picked on the login screen ("Google", ...). */
    fun trackLoginMethod(method: String) {
        send("login_method.selected", "method" to method)
    }

    /** The login screen's social login options were opened. */
    fun trackSocialLoginClicked() {
        send("social_login.clicked")
    }

    /** A placed order request, with the values of its order-created event. */
    fun trackOrderRequest(event: app.order2.OrderCreatedEventData) {
        send(
            "order_request", "text_description" to event.textDescription, "image_attached" to event.imageAttached,
            "has_coupon" to event.hasCoupon, "payment_method" to event.paymentMethod, "type" to event.type,
            "has_discount" to event.hasDiscount, "discount_amount" to event.discountAmount,
            "pickup_location" to event.pickUpLocation, "dropoff_location" to event.dropOffLocation,
            "cart_qty" to event.cartQty, "cart_price" to event.cartPrice, "store_id" to event.shopId,
            "buyer_offer_design_option" to event.buyerOfferDesignOption, "buyer_order_variant" to event.buyerOrderVariant,
            "partner" to event.partner, "is_advance_payment_order" to event.isAdvancePaymentOrder,
            "black_store_status" to event.blackStoreStatus, "is_prilaria_black_order" to event.isPrilariaBlackOrder,
            "dropoff_latitude" to event.dropOffLatitude, "dropoff_longitude" to event.dropoffLongitude,
            "pickup_latitude" to event.pickupLatitude, "pickup_longitude" to event.pickupLongitude,
            "bonus_amount" to event.bonusAmount, "butler_ai_enabled" to event.butlerAiEnabled,
            "butler_ai_chat_session_id" to event.butlerAiChatSessionId,
        )
    }

    /** After a special order: whether the pickup and drop-off titles were edited, with their location types. */
    fun trackFieldChanges(
        pickupTitleChanged: Boolean, pickupLocationType: String?, dropoffTitleChanged: Boolean, dropoffLocationType: String?,
        shopId: String?, analyticsData: CTAnalyticsData?,
    ) {
        send(
            "order_fields_changed", "pickup_title_changed" to pickupTitleChanged, "pickup_location_type" to pickupLocationType,
            "dropoff_title_changed" to dropoffTitleChanged, "dropoff_location_type" to dropoffLocationType, "store_id" to shopId,
            *verticalProperties(analyticsData),
        )
    }

    fun trackOrderValue(shopId: String, checkoutPrice: String, postOrderPrice: Any?) {
        send("order_value", "store_id" to shopId, "checkout_price" to checkoutPrice, "post_order_price" to postOrderPrice)
    }

    fun trackOrderHelpLoaded(
        orderStatus: Any?, courierId: Any?, orderId: Any?, timeSinceOrder: Any?, reasonId: Any?, shopId: Any?, status: Any?, shopName: String?,
        categoryId: Int, categoryName: String, verticalId: Int, verticalName: String,
    ) {
        send(
            "order_help.loaded", "order_status" to orderStatus?.toString(), "courier_id" to courierId, "order_id" to orderId,
            "time_since_order" to timeSinceOrder, "reason_id" to reasonId, "store_id" to shopId, "status" to status?.toString(),
            "store_name" to shopName, "category_id" to categoryId, "category_name" to categoryName, "vertical_id" to verticalId,
            "vertical_name" to verticalName,
        )
    }

    fun trackCancelOrderClicked(screenName: String, orderId: Any?) {
        send("cancel_order.clicked", "screen_name" to screenName, "order_id" to orderId?.toString())
    }

    fun trackCancellationSheetShown(screenName: String, headerText: String?, orderId: Any?) {
        send("cancellation_sheet.shown", "screen_name" to screenName, "header_text" to headerText, "order_id" to orderId?.toString())
    }

    fun trackCancellationReasonSelected(screenName: String, reason: String, orderId: Any?) {
        send("cancellation_reason.selected", "screen_name" to screenName, "reason" to reason, "order_id" to orderId?.toString())
    }

    fun trackCancellationConfirmed(screenName: String, headerText: String?, penaltyAmount: Double, orderId: Any?) {
        send("cancellation.confirmed", "screen_name" to screenName, "header_text" to headerText, "penalty_amount" to penaltyAmount, "order_id" to orderId?.toString())
    }

    fun trackKeepOrder(screenName: String, headerText: String?, penaltyAmount: Double, orderId: Any?) {
        send("cancellation.keep_order", "screen_name" to screenName, "header_text" to headerText, "penalty_amount" to penaltyAmount, "order_id" to orderId?.toString())
    }

    fun trackContactSupport(screenName: String, headerText: String?, orderId: Any?) {
        send("cancellation.contact_support", "screen_name" to screenName, "header_text" to headerText, "order_id" to orderId?.toString())
    }

    fun trackAudioMessageSent(durationSeconds: Any?, orderId: String?, shopName: String?, shopId: Any?, analyticsData: CTAnalyticsData?) {
        send("chat.audio_message_sent", "duration" to durationSeconds, "order_id" to orderId, "store_name" to shopName, "store_id" to shopId?.toString(), *verticalProperties(analyticsData))
    }

    // ---- location ----

    fun trackLocationChanged(previousAddress: String?, newAddress: String?) {
        send("location.changed", "previous_address" to previousAddress, "new_address" to newAddress)
    }

    fun trackBookmarkLocation(category: String?, hasImages: Boolean, subAddress: String?, customName: String?) {
        send("location.bookmarked", "category" to category, "has_images" to hasImages, "sub_address" to subAddress, "custom_name" to customName)
    }

    // ---- support ----

    fun setSupportSource(source: String) {
        supportSource = source
    }

    fun trackScreen(screenName: String) {
        send("screen.viewed", "screen_name" to screenName, "support_source" to supportSource)
    }

    // ---- subscription ----

    fun trackEvent(screenName: String, eventCategory: String, eventLabel: String?) {
        send("$eventCategory.clicked", "screen_name" to screenName, "event_category" to eventCategory, "event_label" to eventLabel)
    }

    fun trackScreenViewEvent(screenName: String, eventCategoryName: String, eventlabel: String?) {
        send("screen.viewed", "screen_name" to screenName, "event_category" to eventCategoryName, "event_label" to eventlabel)
    }

    fun trackCancelSubscriptionEvent(cancelled: String, reason: String?, planName: String?) {
        send("subscription.cancel", "cancelled" to cancelled, "reason" to reason, "plan_name" to planName)
    }

    // ---- AI assistant (butler) ----

    fun logFeedbackSheetShown(screenName: String, screenType: String, sessionId: String?) {
        send("ai_feedback.loaded", "screen_name" to screenName, "screen_type" to screenType, "ai_chat_session_id" to sessionId)
    }

    fun logFeedbackSubmitted(screenName: String, screenType: String, rating: Int, quickFeedback: String?, freeText: String?, sessionId: String?) {
        send(
            "ai_feedback.submitted", "screen_name" to screenName, "screen_type" to screenType, "feedback_rating_selected" to rating,
            "feedback_quick_option_selected" to quickFeedback, "feedback_description" to freeText, "ai_chat_session_id" to sessionId,
        )
    }

    fun logOnboardingStep(step: Int) = send("ai_onboarding.step", "step" to step)

    fun logOnboardingFinished() = send("ai_onboarding.finished")

    fun trackWelcome(screenName: String, screenType: String, sessionId: String?) {
        send("ai_chat_intro.loaded", "screen_name" to screenName, "screen_type" to screenType, "ai_chat_session_id" to sessionId)
    }

    fun trackFirstMessage(screenName: String, screenType: String, message: String?, isFirstMessage: Boolean, sessionId: String?) {
        send("ai_chat.message_sent", "screen_name" to screenName, "screen_type" to screenType, "message_sent" to message, "is_first_message" to isFirstMessage, "ai_chat_session_id" to sessionId)
    }

    fun trackSuggestionClicked(screenName: String, screenType: String, label: String?, index: Int, sessionId: String?) {
        send("ai_chat.suggestion_clicked", "screen_name" to screenName, "screen_type" to screenType, "selected_option_name" to label, "selected_option_rank" to index, "ai_chat_session_id" to sessionId)
    }

    fun trackSuggestionChipClicked(screenName: String, screenType: String, label: String?, index: Int, sessionId: String?) {
        send("ai_chat.chip_clicked", "screen_name" to screenName, "screen_type" to screenType, "chip_name" to label, "chip_rank" to index, "ai_chat_session_id" to sessionId)
    }

    fun trackConfirmation(screenName: String, screenType: String, method: String, sessionId: String?) {
        send("ai_chat.branch_confirmation", "screen_name" to screenName, "screen_type" to screenType, "branch_confirmation_method" to method, "ai_chat_session_id" to sessionId)
    }

    fun trackRestoreOrder(screenName: String, screenType: String, version: Int, sessionId: String?) {
        send("ai_chat.order_summary_restored", "screen_name" to screenName, "screen_type" to screenType, "order_summary_restored_number" to version, "ai_chat_session_id" to sessionId)
    }

    fun trackTryAgain(screenName: String, screenType: String, count: Int, sessionId: String?) {
        send("ai_chat.try_again", "screen_name" to screenName, "screen_type" to screenType, "try_again_click_count" to count, "ai_chat_session_id" to sessionId)
    }

    fun trackServerError(screenName: String, screenType: String, sessionId: String?) {
        send("ai_chat.connection_error", "screen_name" to screenName, "screen_type" to screenType, "ai_chat_session_id" to sessionId)
    }

    fun trackOrderSummaryLoaded(screenName: String, screenType: String, messageCount: Int, sessionId: String?) {
        send("ai_chat.order_summary_loaded", "screen_name" to screenName, "screen_type" to screenType, "messages_count" to messageCount, "ai_chat_session_id" to sessionId)
    }

    fun trackCheckout(
        screenName: String, screenType: String, messageCount: Int, amount: Double, dropOffLat: Double, dropOffLng: Double,
        pickUpLat: Double, pickUpLng: Double, sessionId: String?,
    ) {
        send(
            "ai_chat.checkout", "screen_name" to screenName, "screen_type" to screenType, "order_summaries_count" to messageCount,
            "estimated_delivery_fee" to amount, "dropoff_lat" to dropOffLat, "dropoff_lon" to dropOffLng,
            "pickup_lat" to pickUpLat, "pickup_lon" to pickUpLng, "ai_chat_session_id" to sessionId,
        )
    }


    // The new home's click events (StoresFragmentNew controllers); event names are guesses in this file's style.
    fun logHomeServiceClicked(screenName: String, shopId: String?, shopName: String?, position: Int, serviceTypeId: Any?, serviceTypeName: String?, categoryId: Any?, categoryName: String?, prilariaType: String?) {
        send("home_service.clicked", "screen_name" to screenName, "store_id" to shopId, "store_name" to shopName, "position" to position, "service_type_id" to serviceTypeId, "service_type" to serviceTypeName, "category_id" to categoryId, "category" to categoryName, "prilaria_type" to prilariaType)
    }

    fun logPromotedShopClicked(objUtils: app.common.Utils, sectionNumber: Int, productNumber: Int, section: app.graphql.HomeScreenQuery.PromotedSection, shop: app.graphql.HomeScreenQuery.Shop) {
        send("promoted_shop.clicked", "section_number" to sectionNumber, "product_number" to productNumber, "section_title" to section.titleEn, "store_id" to shop.id, "store_name" to shop.nameEn)
    }

    // StoreDetailViewModel: whether the home's area is a bookmark, and its address (property names GUESSED)
    fun setLocationSource(isBookmarked: Boolean, address: String?) {
        setUserProperty("location_source", if (isBookmarked) "bookmark" else "current_location")
        setUserProperty("location_address", address)
    }

    fun updateUserLocation(city: String?, area: String?) {
        setUserProperty("city", city)
        setUserProperty("area", area)
    }

    fun logPromotionClick(objUtils: app.common.Utils, item: app.graphql.HomeScreenQuery.Banner, itemPosition: Int) {
        send("global_banner.clicked", "banner_id" to item.id, "position" to itemPosition, "banner_target" to item.bannerTargetType?.rawValue)
    }


    // ---- members the Java screens call (event names GUESSED in this file's style) ----

    /** Coupon flow step a coupon event belongs to (MyCouponsActivity). */
    enum class AnalyticsEvent(val value: String) {
        VERIFICATION("verification"),
        COMPLETION("completion"),
    }

    /** The order event name of an order type (app.reorder.OrderType). */
    enum class OrderEvent(@get:JvmName("getName") val eventName: String) {
        DefaultOrder("default_order"),
        ItemListOrder("item_list_order"),
        MenuOrder("menu_order"),
    }

    /** A coupon passed the given step (MyCouponsActivity). */
    fun logCouponVerification(event: String, screenName: String, screenType: String, couponId: Long, couponNumber: String?) =
        send("coupon.$event", "screen_name" to screenName, "screen_type" to screenType, "coupon_id" to couponId, "coupon_number" to couponNumber)

    /** A coupon failed the given step (MyCouponsActivity). */
    fun logCouponProgress(event: String, screenName: String, screenType: String, couponId: String?, couponNumber: String?) =
        send("coupon.$event.failed", "screen_name" to screenName, "screen_type" to screenType, "coupon_id" to couponId, "coupon_number" to couponNumber)

    fun logCouponsScreenOpened(screen: String, screenName: String, screenType: String, couponCount: Int) =
        send("coupons.opened", "screen" to screen, "screen_name" to screenName, "screen_type" to screenType, "coupon_count" to couponCount)

    fun logCouponsScreenShown(screen: String, screenName: String, couponCount: Int) =
        send("coupons.shown", "screen" to screen, "screen_name" to screenName, "coupon_count" to couponCount)

    /** The home tab a pending-order event comes from (CourierPendingOrdersFragment). */
    enum class TabType(val value: String) {
        COURIERTAB("courier_tab"),
    }

    /** A courier opened a pending order from the list (CourierPendingOrdersFragment.trackOrderView). */
    fun trackPendingOrderClick(tab: String, position: Int, listSize: Int, hasRunningOrders: Boolean, userToPickup: Double, pickupToDropOff: Double, orderId: String?, orderAutoId: String?, storeName: String?) =
        send("pending_order.clicked", "tab" to tab, "position" to position, "list_size" to listSize, "has_running_orders" to hasRunningOrders,
            "user_to_pickup" to userToPickup, "pickup_to_dropoff" to pickupToDropOff, "order_id" to orderId, "order_auto_id" to orderAutoId, "store_name" to storeName)

    /** The checkout's wallet row was shown, or its switch turned (WalletPaymentViewHolder). */
    fun trackImpression(eventDetails: WalletEventDetails?, screen: String, source: String) =
        send("wallet.viewed", *walletProperties(eventDetails, screen, source))

    fun trackToggle(eventDetails: WalletEventDetails?, screen: String, source: String) =
        send("wallet.toggled", *walletProperties(eventDetails, screen, source))

    private fun walletProperties(details: WalletEventDetails?, screen: String, source: String) = arrayOf<Pair<String, Any?>>(
        "screen_name" to screen, "source" to source, "wallet_status" to details?.walletStatus?.toString(),
        "wallet_amount_type" to details?.walletAmountType?.toString(), "wallet_amount" to details?.walletAmount,
    )

    /** A step of placing an order failed (the menu checkout's place order). */
    fun logOrderEvent(tier: ServiceTier, source: String?, message: String?, code: Int?, step: OrderFlowStep, orderId: String?,
                      origin: RequestOrigin, endpoint: String, shopId: String?) =
        send("order.failed", "order_type" to tier.value, "source" to source, "error_message" to message, "error_code" to code,
            "step" to step.value, "order_id" to orderId, "origin" to origin.toString(), "endpoint" to endpoint, "store_id" to shopId)

    /** A step of placing a past order again failed (the reorder's requests). */
    fun trackOrderError(orderType: ServiceTier?, errorFlow: String?, errorMessage: String?, errorCode: Int?, orderFlowStep: OrderFlowStep,
                        sourceScreen: String?, requestOrigin: RequestOrigin, requestPath: String, shopId: String?) =
        send("order.failed", "order_type" to orderType?.value, "source" to errorFlow, "error_message" to errorMessage, "error_code" to errorCode,
            "step" to orderFlowStep.value, "source_screen" to sourceScreen, "origin" to requestOrigin.toString(), "endpoint" to requestPath, "store_id" to shopId)

    /** The branch list of a shop was opened (BranchesActivity). */
    fun logShopView(shopId: String?, analyticsData: CTAnalyticsData?) =
        send("branches.viewed", "store_id" to shopId, *verticalProperties(analyticsData))

    /** Loading a shop's branches failed (BranchesActivity). */
    fun logBranchError(screenName: String, screenType: String, shop: Shop?, navigationSource: NavigationSource?, branchIndex: Int, message: String?, code: Int) =
        send("branches.failed", "screen_name" to screenName, "screen_type" to screenType, *shopProperties(shop),
            "navigation_source" to sourceName(navigationSource), "branch_index" to branchIndex, "error_message" to message, "error_code" to code)

    /** The account was deleted, with the reason picked and the note written (DeleteAccountConfirmationActivity). */
    fun trackDeleteAccount(reason: String, note: String) = send("account.deleted", "reason" to reason, "note" to note)

    /** A request failed with the message shown to the user (DeleteAccountConfirmationActivity). */
    fun trackError(message: String?) = send("error.shown", "error_message" to message)

    // search suggestions
    /** A suggestion list arrived for what the user typed (the search suggestion screen). */
    fun trackSearchSuggestions(queryLength: Int, query: String, suggestionCount: Int) =
        send("search.suggestions_shown", "query_length" to queryLength, "user_query" to query, "suggestion_count" to suggestionCount)

    /** A search was made: the term picked or typed, what was typed, the picked row (-1 for none). */
    fun trackSearchQuery(searchTerm: String, userQuery: String, position: Int, queryLength: Int, found: Boolean?, suggestionCount: Int) =
        send("search.query", "search_term" to searchTerm, "user_query" to userQuery, "position" to position,
            "query_length" to queryLength, "found" to found, "suggestion_count" to suggestionCount)

    /**
     * A search results tab showed its first page for a picked suggestion (the stores tab): the tab, the
     * query, the result count, and the first results' object ids and ids (menu ids and names: the all tab).
     */
    fun trackGlobalSearch(screenName: String, queryLength: Int, query: String, resultCount: Int, tab: String, position: Int,
                          searchTerm: String, objectIds: String, ids: String, menuIds: String?, menuNames: String?) =
        send("search.results_shown", "screen_name" to screenName, "query_length" to queryLength, "user_query" to query,
            "result_count" to resultCount, "tab" to tab, "position" to position, "search_term" to searchTerm,
            "object_ids" to objectIds, "ids" to ids, "menu_ids" to menuIds, "menu_names" to menuNames)

    /** A home service type cell was tapped (ServiceTypesFragment): its place in the whole list, and whether it sat in the rows shown when expanded. */
    fun trackItemClick(objUtils: app.common.Utils, item: com.prilaria.stores.model.ServiceTypeItem, position: Int, fromExtraRows: Boolean) =
        send("service_type.clicked", "service_type_id" to item.id, "service_type" to item.nameEn, "item_type" to item.type,
            "position" to position, "from_extra_rows" to fromExtraRows)

    /** The user expanded or collapsed the home service types' extra rows. */
    fun trackExpandToggle(expanded: Boolean) = send("service_types.expand_toggled", "expanded" to expanded)

    // butler sheets
    /** The butler onboarding sheet came up (ButlerOnboardingBottomSheet). */
    fun logButlerOnboardingViewed() = send("ai_onboarding.viewed")

    /** The butler AI sheet came up or was closed (ButlerAiBottomSheet), with its screen's name and type. */
    fun logPopupShown(screenName: String, screenType: String) = send("ai_popup.shown", "screen_name" to screenName, "screen_type" to screenType)

    fun logPopupClosed(screenName: String, screenType: String) = send("ai_popup.closed", "screen_name" to screenName, "screen_type" to screenType)

    // the butler chat (ButlerChatScreen, beside the socket client's events); event names are guesses in this file's style
    /** An order summary's Edit was tapped, with the count of order summaries so far. */
    fun trackChatIntro(screenName: String, screenType: String, orderSummariesCount: Int, sessionId: String?) =
        send("ai_chat.order_summary_edit", "screen_name" to screenName, "screen_type" to screenType, "order_summaries_count" to orderSummariesCount, "ai_chat_session_id" to sessionId)

    /** The butler's found place was tapped to pick it on the map. */
    fun trackResolveLocationTap(screenName: String, screenType: String, sessionId: String?) =
        send("ai_chat.select_on_map", "screen_name" to screenName, "screen_type" to screenType, "ai_chat_session_id" to sessionId)

    /** The chat was left for the app's own ordering from an error ([source]: chat_error or intro_error). */
    fun trackChatError(screenName: String, screenType: String, source: String, sessionId: String?) =
        send("ai_chat.switch_to_manual_ordering", "screen_name" to screenName, "screen_type" to screenType, "source" to source, "ai_chat_session_id" to sessionId)

    /** A bill was issued for the order (IssueBillViewModel), with its costs. */
    fun trackBillIssued(deliveryCost: Double, orderCost: Double, orderId: String, shopId: String, shopName: String, totalCost: Double) =
        send("bill.issued", "delivery_cost" to deliveryCost, "order_cost" to orderCost, "order_id" to orderId, "store_id" to shopId,
            "store_name" to shopName, "total_cost" to totalCost)

    // the pending orders screen
    /** Screens named as the place an event comes from. */
    enum class AnalyticsScreen(val value: String) {
        SERVICEWAITINGORDERTAB("service_waiting_order_tab"),
    }

    /** A pending order's chat was opened from a list (position counted from 1 of count orders). */
    fun logOfferOpened(screenName: String, position: Int, count: Int, hasActiveOrder: Boolean, distUserPickup: Double,
                       distPickupDropoff: Double, orderId: String?, shopId: String?, shopName: String?) =
        send("offer.opened", "screen_name" to screenName, "position" to position, "count" to count, "has_active_order" to hasActiveOrder,
            "dist_user_pickup" to distUserPickup, "dist_pickup_dropoff" to distPickupDropoff, "order_id" to orderId,
            "store_id" to shopId, "store_name" to shopName)

    companion object {
        @JvmField
        val INSTANCE: Analytics = Analytics()

        @get:JvmName("instanceProperty")
        val instance: Analytics get() = INSTANCE

        @JvmStatic
        fun getInstance(): Analytics = INSTANCE

        @JvmStatic
        fun instance(): Analytics = INSTANCE

        @JvmStatic
        fun getAnalytics(): Analytics = INSTANCE

        @JvmStatic
        fun getTracker(): Analytics = INSTANCE

        @JvmStatic
        fun hasDiscount(bill: CaltaVanDetailsQuery.Bill?): Boolean = (bill?.discountAmount ?: 0.0) > 0.0

        @JvmStatic
        fun getWalletEventProperties(details: WalletEventDetails, screenName: String?, screenType: String?): JSONObject =
            JSONObject().apply {
                put("screen_name", screenName)
                put("screen_type", screenType)
                put("wallet_status", details.walletStatus.toString())
                put("wallet_amount_type", details.walletAmountType.toString())
                put("wallet_amount", details.walletAmount)
            }

        @JvmStatic
        fun trackScreenView(screenName: String, eventCategoryName: String, eventlabel: String?) =
            INSTANCE.trackScreenViewEvent(screenName, eventCategoryName, eventlabel)

        @JvmStatic
        fun trackCancelSubscription(cancelled: String, reason: String?, planName: String?) =
            INSTANCE.trackCancelSubscriptionEvent(cancelled, reason, planName)

        @JvmStatic
        fun logCancelSubscriptionClick() = INSTANCE.send("subscription.cancel_clicked")

        @JvmStatic
        fun trackPlanSelected() = INSTANCE.send("subscription.plan_selected")

        @JvmStatic
        fun trackSubscribeClicked(selectedPackage: Any?, hasFreeTrial: Boolean, paymentMethod: String?) =
            INSTANCE.send("subscription.subscribe_clicked", "package" to selectedPackage?.toString(), "has_free_trial" to hasFreeTrial, "payment_method" to paymentMethod)

        @JvmStatic
        fun trackSubscriptionPurchased(price: String?, paymentId: Any?) =
            INSTANCE.send("subscription.purchased", "price" to price, "payment_id" to paymentId?.toString())

        @JvmStatic
        fun trackSubscriptionBannerClicked(screenName: String, screenType: String) =
            INSTANCE.send("subscription_banner.clicked", "screen_name" to screenName, "screen_type" to screenType)

        @JvmStatic
        fun trackSearchItemClicked(
            screenName: String, screenType: String, itemId: Any?, itemName: String?, hasPicture: Boolean?, isDiscounted: Boolean?,
            listingView: Any?, userQuery: String?, storeId: String?, storeName: String?, position: Int, itemNameEn: String,
            serviceLabel: String?, verticalId: Int, verticalName: String, categoryId: Int, categoryName: String,
        ) = INSTANCE.send(
            "search.item_clicked", "screen_name" to screenName, "screen_type" to screenType, "item_id" to itemId?.toString(),
            "item_name" to itemName, "has_picture" to hasPicture, "is_discounted" to isDiscounted, "listing_view" to listingView?.toString(),
            "user_query" to userQuery, "store_id" to storeId, "store_name" to storeName, "position" to position,
            "item_name_en" to itemNameEn, "service_label" to serviceLabel, "vertical_id" to verticalId, "vertical_name" to verticalName,
            "category_id" to categoryId, "category_name" to categoryName,
        )
    }
}
