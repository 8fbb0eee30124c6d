/*
 * Builds analytics event and profile property maps for login, shop, cart, subscription and AI-chat
 * screens, and sends them through the CleverTap instance held by PrilariaApp. Most public track
 * methods fill a fresh HashMap, often inside Utils.runSafely, and hand it to trackEvent, the
 * single path to pushEvent. trackEvent adds the saved geohex location fields and then calls
 * pushProfileUpdatesIfDue. That method reads shared preferences and location status through the
 * Utils runner, and pushes country code and city once 24 hours have passed since the last saved
 * timestamp. A few methods call pushProfile directly and so skip both the geohex fields and that
 * daily check.
 */
package app.analytics

import android.content.Context
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.CTAnalyticsData
import com.prilaria.bean.CTEventBean
import com.prilaria.bean.GeohexAttributes
import com.prilaria.bean.Shop
import com.prilaria.bean.ShopDetails
import com.prilaria.utils.FormatUtils
import com.prilaria.utils.PrilariaApp
import app.common.AppConstants
import app.common.Utils
import app.extensions.notNull
import app.graphql.SubscriptionDetailQuery
import java.util.concurrent.TimeUnit

/**
 * Keeps no mutable state of its own: the Context supplies string resources, while the last
 * profile-update time lives in shared preferences and the events go to CleverTap.
 */
class AnalyticsTracker(private val context: Context) {

    /**
     * Supplies locationHelper and prefs to pushProfileUpdatesIfDue, including the
     * ct_profile_updates_time timestamp that gates it.
     */
    private val runner = Utils(context)

    /**
     * Used by trackVerticalOpened. The shop methods below take the package-level
     * app.analytics.StoreType, which is a separate type from this nested enum.
     */
    enum class StoreType { SERVICE_TYPE, STORE }

    /**
     * The property keys for this event come from string resources, not literals, so renaming a
     * resource renames the key that is sent.
     */
    fun trackMobileLoginError(mobileNumber: String, countryCode: String, error: String) {
        Utils.runSafely { sendMobileLoginErrorEvent(this, mobileNumber, countryCode, error) }
    }

    /**
     * A null params becomes an empty map. The geohex fields are written into the caller's own map,
     * so any caller key such as city or latitude is replaced whenever a saved geohex exists.
     * Example: trackButlerAiButtonLoaded passes no map, so its event carries only the geohex
     * fields, or no fields when nothing is saved.
     */
    fun trackEvent(eventName: String, params: HashMap<String, Any?>? = null) {
        Utils.runSafely {
            val eventData = params ?: HashMap()
            putGeohexProperties(eventData)
            PrilariaApp.clevertapInstance?.pushEvent(eventName, eventData)
        }
        // Runs after the event push and outside runSafely, so every event sent through here also
        // gets a chance to refresh the profile location. Once the saved timestamp is fresh, the
        // 24-hour check keeps this to a few preference reads.
        pushProfileUpdatesIfDue()
    }

    /**
     * timeToInput is sent unchanged as "time to input" and isSuccess as "success".
     * sendOtpInputEvent takes the duration as its fourth argument, not its first.
     */
    fun trackOtpInput(timeToInput: Int, mobileNumber: String, countryCode: String, error: String, isSuccess: Boolean) {
        Utils.runSafely { sendOtpInputEvent(mobileNumber, countryCode, error, timeToInput, isSuccess, this) }
    }

    /**
     * The event also gets the send time in epoch milliseconds under "timestamp".
     */
    fun trackLoggedIn(mobileNumber: String, countryCode: String, userId: String) {
        Utils.runSafely { sendLoggedInEvent(mobileNumber, countryCode, userId, this) }
    }

    fun trackOtpSuccess(mobileNumber: String, countryCode: String) {
        Utils.runSafely { sendOtpSuccessEvent(mobileNumber, countryCode, this) }
    }

    /**
     * Writes straight to the user profile, so no geohex fields are added and no profile-update
     * check runs. When the CleverTap instance is null, nothing is sent.
     */
    fun pushSubscriptionStatus(status: String) {
        val profile = HashMap<String, Any?>()
        profile[context.getString(R.string.ct_profile_key_subscription_status)] = status
        PrilariaApp.clevertapInstance?.pushProfile(profile)
    }

    fun trackQuickAiClicked(screenName: String) {
        // The AI-chat methods below follow this pattern: an empty map is filled by a put helper,
        // then passed to trackEvent, which adds the geohex fields before sending.
        val params = HashMap<String, Any?>()
        Utils.runSafely { putScreenNameParam(params, screenName) }
        trackEvent("quick_ai.clicked", params)
    }

    /**
     * sessionId is non-null here, so ai_chat_session_id is always present on this event.
     */
    fun trackAiFeedbackLoaded(screenName: String, screenType: String, sessionId: String) {
        val params = HashMap<String, Any?>()
        Utils.runSafely { putFeedbackSessionParams(params, screenName, screenType, sessionId) }
        trackEvent("ai_feedback.loaded", params)
    }

    /**
     * Rating and session id are always sent. quickOption and description are added only when
     * non-null, so the event has four to six keys before the geohex fields.
     */
    fun trackAiFeedbackClicked(screenName: String, screenType: String, rating: Int, quickOption: String?, description: String?, sessionId: String) {
        val params = HashMap<String, Any?>()
        Utils.runSafely { putFeedbackParams(params, screenName, screenType, rating, sessionId, quickOption, description) }
        trackEvent("ai_feedback.clicked", params)
    }

    /**
     * A null sessionId leaves the ai_chat_session_id key out entirely instead of sending a null
     * value. The helpers below that take an optional session id behave the same way.
     */
    fun trackFirstMessage(screenName: String, screenType: String, messageSent: String, isFirstChatMessage: Boolean, sessionId: String?) {
        val params = HashMap<String, Any?>()
        Utils.runSafely { putFirstMessageParams(params, screenName, screenType, isFirstChatMessage, messageSent, sessionId) }
        trackEvent("first_message.clicked", params)
    }

    fun trackRestoreAi(screenName: String, screenType: String, orderSummaryNumber: Int, sessionId: String?) {
        val params = HashMap<String, Any?>()
        Utils.runSafely { putOrderSummaryRestoreParams(params, screenName, screenType, orderSummaryNumber, sessionId) }
        trackEvent("restore_ai.clicked", params)
    }

    /**
     * billRank is sent as given; nothing here checks whether ranks start at zero or one.
     */
    fun trackQuickBillClicked(screenName: String, screenType: String, billName: String, billRank: Int, sessionId: String?) {
        val params = HashMap<String, Any?>()
        Utils.runSafely { putQuickBillParams(params, screenName, screenType, billName, billRank, sessionId) }
        trackEvent("quick_bills.clicked", params)
    }

    fun trackAiConnectionError(screenName: String, screenType: String, sessionId: String?) {
        val params = HashMap<String, Any?>()
        Utils.runSafely { putConnectionErrorParams(params, screenName, screenType, sessionId) }
        trackEvent("ai_connection_error.loaded", params)
    }

    /**
     * No params are passed, so trackEvent starts from an empty map.
     */
    fun trackButlerAiButtonLoaded() {
        trackEvent("butler_ai_button.loaded")
    }

    /**
     * tryAgainClickCount is passed through as-is. Any counting is left to the caller.
     */
    fun trackTryAgain(screenName: String, screenType: String, tryAgainClickCount: Int, sessionId: String?) {
        val params = HashMap<String, Any?>()
        Utils.runSafely { putTryAgainParams(params, screenName, screenType, tryAgainClickCount, sessionId) }
        trackEvent("try_again.clicked", params)
    }

    /**
     * Popup events carry only screen name and type, with no session id.
     */
    fun trackPopupDismissed(screenName: String, screenType: String) {
        val params = HashMap<String, Any?>()
        Utils.runSafely { putPopupDismissParams(params, screenName, screenType) }
        trackEvent("ai_butler_popup_dismissed.clicked", params)
    }

    fun trackPopupLoaded(screenName: String, screenType: String) {
        val params = HashMap<String, Any?>()
        Utils.runSafely { putPopupLoadedParams(params, screenName, screenType) }
        trackEvent("ai_butler_popup.loaded", params)
    }

    fun trackSelectOnMapLoaded(screenName: String, screenType: String, sessionId: String?) {
        val params = HashMap<String, Any?>()
        Utils.runSafely { putSelectOnMapParams(params, screenName, screenType, sessionId) }
        trackEvent("select_on_map.clicked", params)
    }

    /**
     * The event goes through trackEvent, which already calls pushProfileUpdatesIfDue. The also
     * block calls it again after runSafely returns.
     */
    fun trackOrderTracking(analyticsData: CTAnalyticsData?) {
        Utils.runSafely { sendOrderTrackingEvent(this, analyticsData) }
            .also { pushProfileUpdatesIfDue() }
    }

    /** A shop's page loaded (ServiceDetailActivity, beside Analytics.trackShopViewed). */
    fun logShopViewed(shopDetails: ShopDetails?, storeType: app.analytics.StoreType?, ctEventBean: CTEventBean?, analyticsData: CTAnalyticsData?) {
        // Built outside runSafely. The vertical properties go in first, then shop_id, store_type
        // and branch_id. Each of those three is null when its source object is null, and the null
        // is still stored under its key.
        val params = HashMap<String, Any?>().apply {
            putAll(buildAnalyticsProperties(analyticsData))
            put("shop_id", shopDetails?.shop?.vShopId)
            put("store_type", storeType?.storeType)
            put("branch_id", ctEventBean?.branchID)
        }
        // Uses a literal event name, while the login and cart events take their names from string
        // resources.
        trackEvent("Shop Viewed", params)
    }

    /**
     * source is sent under "source", next to the usual screen fields and the optional session id.
     */
    fun trackSwitchToManualOrdering(screenName: String, screenType: String, source: String, sessionId: String?) {
        val params = HashMap<String, Any?>()
        Utils.runSafely { putSourceParams(params, screenName, screenType, source, sessionId) }
        trackEvent("switch_to_manual_ordering.clicked", params)
    }

    /**
     * The Lng arguments are sent under keys ending in _lon. For example, dropOffLng becomes
     * dropoff_lon.
     */
    fun trackCheckoutAi(screenName: String, screenType: String, orderSummariesCount: Int, estimatedDeliveryFee: Double, dropOffLat: Double, dropOffLng: Double, pickUpLat: Double, pickUpLng: Double, sessionId: String?) {
        val params = HashMap<String, Any?>()
        Utils.runSafely { putCheckoutAiParams(params, screenName, screenType, orderSummariesCount, estimatedDeliveryFee, dropOffLat, dropOffLng, pickUpLat, pickUpLng, sessionId) }
        trackEvent("checkout_ai.clicked", params)
    }

    fun trackOrderSummaryEdit(screenName: String, screenType: String, orderSummariesCount: Int, sessionId: String?) {
        val params = HashMap<String, Any?>()
        Utils.runSafely { putOrderSummaryEditParams(params, screenName, screenType, orderSummariesCount, sessionId) }
        trackEvent("order_summary_edit.clicked", params)
    }

    /**
     * messageCount is sent under the plural key messages_counts.
     */
    fun trackOrderSummaryLoaded(screenName: String, screenType: String, messageCount: Int, sessionId: String?) {
        val params = HashMap<String, Any?>()
        Utils.runSafely { putMessagesCountParams(params, screenName, screenType, messageCount, sessionId) }
        trackEvent("order_summary.loaded", params)
    }

    fun trackChatIntroLoaded(screenName: String, screenType: String, sessionId: String?) {
        val params = HashMap<String, Any?>()
        Utils.runSafely { putChatIntroParams(params, screenName, screenType, sessionId) }
        trackEvent("chat_ai_intro.loaded", params)
    }

    /**
     * selectionMethod is sent as branch_confirmation_method.
     */
    fun trackBranchConfirmation(screenName: String, screenType: String, selectionMethod: String, sessionId: String?) {
        val params = HashMap<String, Any?>()
        Utils.runSafely { putBranchConfirmationParams(params, screenName, screenType, selectionMethod, sessionId) }
        trackEvent("confirm_branches_ai.clicked", params)
    }

    /**
     * chipName and chipRank are sent as selected_option_name and selected_option_rank.
     */
    fun trackSuggestedOptionClicked(screenName: String, screenType: String, chipName: String, chipRank: Int, sessionId: String?) {
        val params = HashMap<String, Any?>()
        Utils.runSafely { putSuggestedOptionParams(params, screenName, screenType, chipName, chipRank, sessionId) }
        trackEvent("ai_suggested_options.clicked", params)
    }

    /**
     * menuOption is sent as ellipsis_option_clicked.
     */
    fun trackEllipsisOptions(screenName: String, screenType: String, menuOption: String, sessionId: String?) {
        val params = HashMap<String, Any?>()
        Utils.runSafely { putEllipsisParams(params, screenName, screenType, menuOption, sessionId) }
        trackEvent("ellipsis_options.clicked", params)
    }

    fun trackAddToCart(shop: Shop, cartSize: Int, basketAmount: Double) {
        // A null shop name or id becomes an empty string. The vertical properties from the shop's
        // analytics data are added last, so they would replace any earlier key with the same name.
        val params = HashMap<String, Any?>().apply {
            put(context.getString(R.string.ct_event_param_service_name), shop.getVEnName().orEmpty())
            put(context.getString(R.string.ct_event_param_shop_id), shop.getVShopId().orEmpty())
            put("store status", OrderEventUtils.getShopStatus(shop))
            put(context.getString(R.string.ct_event_param_total_items_added), cartSize)
            put(context.getString(R.string.ct_event_param_basket_amount), basketAmount)
            putAll(buildAnalyticsProperties(shop.getAnalyticsData()))
        }
        // sendAddToCartEvent sends through trackEvent and then calls pushProfileUpdatesIfDue a
        // second time.
        Utils.runSafely { sendAddToCartEvent(this, params) }
    }

    fun trackCheckoutSummaryViewed() {
        Utils.runSafely { sendCheckoutSummaryEvent(this) }
            .also { pushProfileUpdatesIfDue() }
    }

    fun trackHomepageLaunch() {
        Utils.runSafely { sendHomepageLaunchEvent(this) }
            .also { pushProfileUpdatesIfDue() }
    }

    /**
     * sendVerticalOpenEvent turns type into the label "Store" or "Service Type".
     */
    fun trackVerticalOpened(name: String, type: StoreType) {
        Utils.runSafely { sendVerticalOpenEvent(this, name, type) }
            .also { pushProfileUpdatesIfDue() }
    }

    fun trackShopOpened(objShopDetails: ShopDetails?, eventStoreType: app.analytics.StoreType, mCTEventBean: CTEventBean?, analyticsData: CTAnalyticsData?) {
        // notNull passes its receiver to the builder as shopDetails. The builder itself reads the
        // shop from objShopDetails.
        objShopDetails.notNull {
            buildShopParams(objShopDetails, eventStoreType, mCTEventBean, this@AnalyticsTracker, analyticsData, this)
        }
    }

    private fun buildShopParams(objShopDetails: ShopDetails?, eventStoreType: app.analytics.StoreType, mCTEventBean: CTEventBean?, analyticsTracker: AnalyticsTracker, analyticsData: CTAnalyticsData?, shopDetails: ShopDetails) {
        val params = HashMap<String, Any?>().apply {
            // Shop fields are added only when objShopDetails.shop is non-null. ServiceType, the
            // three CTEventBean fields and the vertical properties are added in every case.
            objShopDetails?.shop?.let { shop ->
                put("ShopId", shop.getVShopId().orEmpty())
                // A service store reports its title and any other store its name. For example,
                // isServiceStore true uses getVTitle().
                put("ShopName", if (OrderEventUtils.isServiceStore(eventStoreType)) shop.getVTitle().orEmpty() else shop.getVName().orEmpty())
                put("Type", FormatUtils.trimString(shop.getVType()))
                put("Promotion", FormatUtils.trimString(shop.getPromotionType()))
                put("store status", OrderEventUtils.getShopStatus(shop))
            }
            put("ServiceType", eventStoreType.storeType)
            put("Coming_from", FormatUtils.trimString(mCTEventBean?.getCommingFrom()))
            put("Additional_details", FormatUtils.trimString(mCTEventBean?.getAdditionalDetail()))
            put("List_Index", FormatUtils.trimString(mCTEventBean?.getListIndex()))
            putAll(analyticsTracker.buildAnalyticsProperties(analyticsData))
        }
        // sendOpenShopEvent sends "Open Shop" and then runs the profile check.
        Utils.runSafely { sendOpenShopEvent(analyticsTracker, params) }
    }

    fun trackAppFirstUse(userCreatedAt: String, source: String?, medium: String?, campaign: String?) {
        // Null UTM values become empty strings, so all four keys are always present. userCreatedAt
        // is sent unchanged under the timestamp key.
        val params = HashMap<String, Any?>().apply {
            put(context.getString(R.string.ct_event_param_timestamp), userCreatedAt)
            put(context.getString(R.string.ct_event_param_utm_source), source.orEmpty())
            put(context.getString(R.string.ct_event_param_utm_medium), medium.orEmpty())
            put(context.getString(R.string.ct_event_param_utm_campaign), campaign.orEmpty())
        }
        val eventName = context.getString(R.string.ct_event_first_used_app_date)
        trackEvent(eventName, params)
        // trackEvent has already run this check. If that run saved a timestamp, this second call
        // returns at the 24-hour test.
        pushProfileUpdatesIfDue()
    }

    fun pushLastCartStore(shop: Shop) {
        // A shop that OrderEventUtils.isShopActive rejects causes no profile push, so the
        // last-cart-store values from an earlier push stay in the profile.
        if (!OrderEventUtils.isShopActive(shop)) return
        HashMap<String, Any?>().apply {
            // English name, Arabic name and id are pushed together, each falling back to an empty
            // string when null.
            put(context.getString(R.string.ct_profile_key_last_cart_store_en), shop.getVEnName().orEmpty())
            put(context.getString(R.string.ct_profile_key_last_cart_store_ar), shop.getShopNameArabic().orEmpty())
            put(context.getString(R.string.ct_profile_key_last_cart_store_id), shop.getVShopId().orEmpty())
        }.also { PrilariaApp.clevertapInstance?.pushProfile(it) }
    }

    fun pushMarketingConsent(userId: String, isMarketingConsentEnabled: Boolean) {
        Utils.runSafely {
            // Sends the user id under Identity and the consent flag under MSG-push in a single
            // profile push.
            HashMap<String, Any?>().apply {
                put("Identity", userId)
                put("MSG-push", isMarketingConsentEnabled)
            }.also { PrilariaApp.clevertapInstance!!.pushProfile(it) }
        }
    }

    /**
     * sendViewSubscriptionEvent reads the stored user detail to decide the New Customer flag.
     */
    fun trackSubscriptionViewed(source: String, subscription: SubscriptionDetailQuery.Subscription) {
        Utils.runSafely { sendViewSubscriptionEvent(source, subscription, this) }
    }

    fun trackOnboardingShown() {
        trackEvent("butler_ai_onboarding.shown")
    }

    fun trackOnboardingCompleted() {
        trackEvent("butler_ai_onboarding.completed")
    }

    fun sendOnboardingStep(currentStep: Int) {
        val params = HashMap<String, Any?>()
        // The step number is sent exactly as the caller passes it. The dismissed event uses the
        // same current_step key.
        Utils.runSafely { params["current_step"] = currentStep }
        trackEvent("butler_ai_onboarding.step", params)
    }

    fun trackOnboardingDismissed(currentStep: Int) {
        val params = HashMap<String, Any?>()
        Utils.runSafely { params["current_step"] = currentStep }
        trackEvent("butler_ai_onboarding.dismissed", params)
    }

    private fun sendMobileLoginErrorEvent(analyticsTracker: AnalyticsTracker, mobile: String, countryCode: String, errorMessage: String) {
        val params = HashMap<String, Any?>()
        // All three keys are string resources, shared with the profile key names.
        params[context.getString(R.string.ct_profile_key_mobile_number)] = mobile
        params[context.getString(R.string.ct_profile_key_country_code_lower_case)] = countryCode
        params[context.getString(R.string.ct_profile_key_error)] = errorMessage
        analyticsTracker.trackEvent(context.getString(R.string.ct_event_mobile_login_number_input), params)
    }

    private fun sendLoggedInEvent(mobile: String, countryCode: String, userId: String, analyticsTracker: AnalyticsTracker) {
        HashMap<String, Any?>().apply {
            put("mobile number", mobile)
            put("country code", countryCode)
            put("User ID", userId)
            // The value is epoch milliseconds taken when the map is built, not when CleverTap
            // sends the event.
            put("timestamp", System.currentTimeMillis())
        }.also { analyticsTracker.trackEvent("Logged In", it) }
    }

    private fun sendOtpSuccessEvent(mobile: String, countryCode: String, analyticsTracker: AnalyticsTracker) {
        val params = HashMap<String, Any?>()
        params["mobile number"] = mobile
        params["country code"] = countryCode
        analyticsTracker.trackEvent(context.getString(R.string.ct_event_mobile_login_otp_success), params)
    }

    /**
     * durationMs is an Int, so any millisecond value is sent as an integer without unit
     * conversion.
     */
    private fun sendOtpInputEvent(mobile: String, countryCode: String, errorMessage: String, durationMs: Int, isOtpValid: Boolean, analyticsTracker: AnalyticsTracker) {
        val params = HashMap<String, Any?>()
        params["mobile number"] = mobile
        params["country code"] = countryCode
        params["error"] = errorMessage
        params["time to input"] = durationMs
        params["success"] = isOtpValid
        analyticsTracker.trackEvent(context.getString(R.string.ct_event_mobile_login_otp_input), params)
    }

    private fun sendViewSubscriptionEvent(sourceOfEvent: String, objSubscriptionDetail: SubscriptionDetailQuery.Subscription, analyticsTracker: AnalyticsTracker) {
        HashMap<String, Any?>().apply {
            put("source", sourceOfEvent)
            put("Subscription name", objSubscriptionDetail.name.labelEn)
            put("Subscription id", objSubscriptionDetail.id)
            put("Free Trial Enabled", objSubscriptionDetail.freeTrialEligible)
            // True only when the user has placed exactly zero orders. For example, 0 orders gives
            // true and 3 orders give false.
            put("New Customer", AppConstants.getUserDetail().getUser().getTotalOrderPlaced() == 0)
        }.also { analyticsTracker.trackEvent("View Subscription Screen", it) }
    }

    private fun sendHomepageLaunchEvent(analyticsTracker: AnalyticsTracker) {
        analyticsTracker.trackEvent(context.getString(R.string.ct_event_homepage_launch))
    }

    private fun sendVerticalOpenEvent(analyticsTracker: AnalyticsTracker, name: String, type: StoreType) {
        val params = HashMap<String, Any?>()
        params[context.getString(R.string.ct_event_param_name)] = name
        // Any value other than STORE, which here can only be SERVICE_TYPE, maps to "Service Type".
        params["Type"] = if (type == StoreType.STORE) "Store" else "Service Type"
        analyticsTracker.trackEvent(context.getString(R.string.ct_event_vertical_open), params)
    }

    private fun sendOpenShopEvent(analyticsTracker: AnalyticsTracker, params: HashMap<String, Any?>) {
        // The profile check here comes after the one already inside trackEvent.
        analyticsTracker.trackEvent("Open Shop", params)
        analyticsTracker.pushProfileUpdatesIfDue()
    }

    private fun sendAddToCartEvent(analyticsTracker: AnalyticsTracker, params: HashMap<String, Any?>) {
        analyticsTracker.trackEvent(context.getString(R.string.ct_event_add_to_cart), params)
        analyticsTracker.pushProfileUpdatesIfDue()
    }

    private fun sendCheckoutSummaryEvent(analyticsTracker: AnalyticsTracker) {
        analyticsTracker.trackEvent(context.getString(R.string.ct_event_checkout_summary_screen))
    }

    private fun sendOrderTrackingEvent(analyticsTracker: AnalyticsTracker, analyticsData: CTAnalyticsData?) {
        // Only the vertical properties are added. A null analyticsData gives an empty map, so the
        // event carries just the geohex fields.
        val params = HashMap<String, Any?>().apply {
            putAll(analyticsTracker.buildAnalyticsProperties(analyticsData))
        }
        analyticsTracker.trackEvent(context.getString(R.string.ct_event_order_tracking_screen), params)
    }

    // Pushes country code and city to the profile at most once every 24 hours
    private fun pushProfileUpdatesIfDue() {
        // With location services off, the method returns before the time test and leaves the saved
        // timestamp unchanged.
        if (!runner.locationHelper.isLocationServiceEnabled()) return
        // Elapsed milliseconds since the timestamp was last saved.
        val lastUpdate = System.currentTimeMillis() - runner.prefs.getLong("ct_profile_updates_time")
        // toHours truncates toward zero. A save 30 hours ago gives 108,000,000 ms, which is 30
        // hours, so the method continues. A save 23 h 59 min ago gives 23 hours, so it returns.
        if (TimeUnit.MILLISECONDS.toHours(lastUpdate) < 24) return

        // When no geohex is saved, this is null and city is null.
        val geoHex = getGeoHexDetails()
        val countryCode = runner.prefs.getString("user_country_code")
        val city = geoHex?.city
        val profile = HashMap<String, Any?>().apply {
            putIfNotEmpty(context.getString(R.string.ct_profile_key_country_code), countryCode)
            putIfNotEmpty(context.getString(R.string.ct_profile_key_city), city)
        }

        // The timestamp is saved only when both country code and city are non-empty. With only the
        // country code, that value is pushed and the whole check runs again on the next call.
        if (!countryCode.isNullOrEmpty() && !city.isNullOrEmpty()) runner.prefs.saveLong("ct_profile_updates_time", System.currentTimeMillis())
        // When neither value is present, nothing is pushed.
        if (profile.isNotEmpty()) PrilariaApp.clevertapInstance?.pushProfile(profile)
    }

    /**
     * Skips both null and empty strings, so a blank value never overwrites a profile field.
     */
    private fun HashMap<String, Any?>.putIfNotEmpty(key: String, value: String?) {
        value?.takeIf { it.isNotEmpty() }?.let { put(key, it) }
    }

    /**
     * All seven keys are written when a geohex is saved, even if some of its fields are null.
     * Nothing is written when no geohex is saved.
     */
    private fun putGeohexProperties(eventData: HashMap<String, Any?>) {
        val geoHexAttributes = getGeoHexDetails()
        geoHexAttributes?.let { geoHex ->
            eventData["country"] = geoHex.country
            eventData["city"] = geoHex.city
            eventData["zone_id"] = geoHex.zoneId
            eventData["h3_geohex_6"] = geoHex.h3Geohex6
            eventData["h3_geohex_8"] = geoHex.h3Geohex8
            eventData["latitude"] = geoHex.latitude
            eventData["longitude"] = geoHex.longitude
        }
    }

    private fun getGeoHexDetails(): GeohexAttributes? {
        // The saved geohex is read and parsed again on every call; nothing is cached in this
        // class.
        val savedGeoHex = PrilariaApp.getInstance().getSharedPrefs().getStringOrDefault("user_geo_hex_detail", "")
        return if (savedGeoHex.isNotEmpty()) {
            // Gson throws JsonSyntaxException on malformed JSON, and returns null for the text
            // null.
            Gson().fromJson(savedGeoHex, GeohexAttributes::class.java)
        } else {
            null
        }
    }

    private fun putScreenNameParam(params: HashMap<String, Any?>, screenName: String) {
        params["screen_name"] = screenName
    }

    /**
     * The put helpers below share one shape: screen_name and screen_type always, the event's own
     * fields, then ai_chat_session_id only when the id is non-null.
     */
    private fun putSourceParams(params: HashMap<String, Any?>, screenName: String, screenType: String, source: String, aiChatSessionId: String?) {
        params["screen_name"] = screenName
        params["screen_type"] = screenType
        params["source"] = source
        aiChatSessionId?.let { params["ai_chat_session_id"] = it }
    }

    /**
     * The session id is required here, so its key is always written.
     */
    private fun putFeedbackSessionParams(params: HashMap<String, Any?>, screenName: String, screenType: String, aiChatSessionId: String) {
        params["screen_name"] = screenName
        params["screen_type"] = screenType
        params["ai_chat_session_id"] = aiChatSessionId
    }

    /**
     * java.util.HashMap is the same type as Kotlin's HashMap alias, so callers pass the same map.
     */
    private fun putFeedbackParams(params: java.util.HashMap<String, Any?>, screenName: String, screenType: String, feedbackRatingSelected: Int, aiChatSessionId: String, feedbackQuickOptionSelected: String?, feedbackDescription: String?) {
        params["screen_name"] = screenName
        params["screen_type"] = screenType
        params["feedback_rating_selected"] = feedbackRatingSelected
        params["ai_chat_session_id"] = aiChatSessionId
        feedbackQuickOptionSelected?.let {
            params["feedback_quick_option_selected"] = it
        }
        feedbackDescription?.let {
            params["feedback_description"] = it
        }
    }

    private fun putFirstMessageParams(params: java.util.HashMap<String, Any?>, screenName: String, screenType: String, isFirstMessage: Boolean, messageSent: String, aiChatSessionId: String?) {
        params["screen_name"] = screenName
        params["screen_type"] = screenType
        params["is_first_message"] = isFirstMessage
        params["message_sent"] = messageSent
        aiChatSessionId?.let { params["ai_chat_session_id"] = it }
    }

    private fun putOrderSummaryRestoreParams(params: java.util.HashMap<String, Any?>, screenName: String, screenType: String, orderSummaryRestoredNumber: Int, aiChatSessionId: String?) {
        params["screen_name"] = screenName
        params["screen_type"] = screenType
        params["order_summary_restored_number"] = orderSummaryRestoredNumber
        aiChatSessionId?.let { params["ai_chat_session_id"] = it }
    }

    private fun putQuickBillParams(params: java.util.HashMap<String, Any?>, screenName: String, screenType: String, selectedBillName: String, selectedBillRank: Int, aiChatSessionId: String?) {
        params["screen_name"] = screenName
        params["screen_type"] = screenType
        params["selected_bill_name"] = selectedBillName
        params["selected_bill_rank"] = selectedBillRank
        aiChatSessionId?.let { params["ai_chat_session_id"] = it }
    }

    private fun putConnectionErrorParams(params: java.util.HashMap<String, Any?>, screenName: String, screenType: String, aiChatSessionId: String?) {
        params["screen_name"] = screenName
        params["screen_type"] = screenType
        aiChatSessionId?.let { params["ai_chat_session_id"] = it }
    }

    private fun putSelectOnMapParams(params: java.util.HashMap<String, Any?>, screenName: String, screenType: String, aiChatSessionId: String?) {
        params["screen_name"] = screenName
        params["screen_type"] = screenType
        aiChatSessionId?.let { params["ai_chat_session_id"] = it }
    }

    private fun putChatIntroParams(params: java.util.HashMap<String, Any?>, screenName: String, screenType: String, aiChatSessionId: String?) {
        params["screen_name"] = screenName
        params["screen_type"] = screenType
        aiChatSessionId?.let { params["ai_chat_session_id"] = it }
    }

    private fun putMessagesCountParams(params: java.util.HashMap<String, Any?>, screenName: String, screenType: String, messagesCounts: Int, aiChatSessionId: String?) {
        params["screen_name"] = screenName
        params["screen_type"] = screenType
        params["messages_counts"] = messagesCounts
        aiChatSessionId?.let { params["ai_chat_session_id"] = it }
    }

    private fun putOrderSummaryEditParams(params: java.util.HashMap<String, Any?>, screenName: String, screenType: String, orderSummariesCount: Int, aiChatSessionId: String?) {
        params["screen_name"] = screenName
        params["screen_type"] = screenType
        params["order_summaries_count"] = orderSummariesCount
        aiChatSessionId?.let { params["ai_chat_session_id"] = it }
    }

    /**
     * Pickup and dropoff coordinates are stored as Doubles without any rounding.
     */
    private fun putCheckoutAiParams(params: java.util.HashMap<String, Any?>, screenName: String, screenType: String, orderSummariesCount: Int, estimatedDeliveryFee: Double, dropoffLat: Double, dropoffLon: Double, pickupLat: Double, pickupLon: Double, aiChatSessionId: String?) {
        params["screen_name"] = screenName
        params["screen_type"] = screenType
        params["order_summaries_count"] = orderSummariesCount
        params["estimated_delivery_fee"] = estimatedDeliveryFee
        params["dropoff_lat"] = dropoffLat
        params["dropoff_lon"] = dropoffLon
        params["pickup_lat"] = pickupLat
        params["pickup_lon"] = pickupLon
        aiChatSessionId?.let { params["ai_chat_session_id"] = it }
    }

    private fun putTryAgainParams(params: java.util.HashMap<String, Any?>, screenName: String, screenType: String, tryAgainClickCount: Int, aiChatSessionId: String?) {
        params["screen_name"] = screenName
        params["screen_type"] = screenType
        params["try_again_click_count"] = tryAgainClickCount
        aiChatSessionId?.let { params["ai_chat_session_id"] = it }
    }

    private fun putSuggestedOptionParams(params: java.util.HashMap<String, Any?>, screenName: String, screenType: String, selectedOptionName: String, selectedOptionRank: Int, aiChatSessionId: String?) {
        params["screen_name"] = screenName
        params["screen_type"] = screenType
        params["selected_option_name"] = selectedOptionName
        params["selected_option_rank"] = selectedOptionRank
        aiChatSessionId?.let { params["ai_chat_session_id"] = it }
    }

    private fun putBranchConfirmationParams(params: java.util.HashMap<String, Any?>, screenName: String, screenType: String, branchConfirmationMethod: String, aiChatSessionId: String?) {
        params["screen_name"] = screenName
        params["screen_type"] = screenType
        params["branch_confirmation_method"] = branchConfirmationMethod
        aiChatSessionId?.let { params["ai_chat_session_id"] = it }
    }

    private fun putEllipsisParams(params: java.util.HashMap<String, Any?>, screenName: String, screenType: String, ellipsisOptionClicked: String, aiChatSessionId: String?) {
        params["screen_name"] = screenName
        params["screen_type"] = screenType
        params["ellipsis_option_clicked"] = ellipsisOptionClicked
        aiChatSessionId?.let { params["ai_chat_session_id"] = it }
    }

    /**
     * Writes the same two keys as putPopupLoadedParams.
     */
    private fun putPopupDismissParams(params: java.util.HashMap<String, Any?>, screenName: String, screenType: String) {
        params["screen_name"] = screenName
        params["screen_type"] = screenType
    }

    private fun putPopupLoadedParams(params: java.util.HashMap<String, Any?>, screenName: String, screenType: String) {
        params["screen_name"] = screenName
        params["screen_type"] = screenType
    }

    /**
     * Returns a new map each time, which is empty when analyticsData is null. Callers merge it
     * with putAll.
     */
    private fun buildAnalyticsProperties(analyticsData: CTAnalyticsData?): HashMap<String, Any?> {
        val properties = HashMap<String, Any?>()
        // notNull supplies the non-null CTAnalyticsData as its receiver, which
        // putVerticalProperties receives as data.
        analyticsData?.notNull { putVerticalProperties(properties, this) }
        return properties
    }

    private fun putVerticalProperties(properties: HashMap<String, Any?>, data: CTAnalyticsData) {
        // Four fixed keys describe the vertical and its main category. Each value is stored as
        // returned, including null.
        properties["Vertical ID"] = data.getServiceId()
        properties["Vertical Name"] = data.getServiceName()
        properties["Main Category ID"] = data.getMainCategoryId()
        properties["Main Category Name"] = data.getMainCategoryName()
    }
}
