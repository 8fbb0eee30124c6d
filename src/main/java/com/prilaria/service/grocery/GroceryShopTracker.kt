/*
 * Sends the analytics and error events for an opened grocery shop, reading the shop from the
 * app-wide prilariaShopDetails rather than from its constructor arguments. start is the one entry
 * point and runs every step in a fixed order. It stores the request parameters, reports missing
 * details or a missing shop, and records a shop-opened event. It then records a one-time click for
 * promoted entries and a shop-details event gated by a shared app-state flag. Last, it sends an
 * event chosen by the name in amplitudeEventDetails. navigationLogged is the only state kept
 * between calls.
 */
package com.prilaria.service.grocery

import android.util.Pair
import app.analytics.Analytics
import app.analytics.AnalyticsTracker
import app.analytics.StoreType
import app.common.AppConstants
import app.common.Utils
import com.prilaria.bean.AmplitudeEventDetails
import com.prilaria.bean.CTAnalyticsData
import com.prilaria.bean.CTEventBean
import com.prilaria.bean.MainCategory
import com.prilaria.bean.PrilariaService
import com.prilaria.bean.ServiceType
import com.prilaria.bean.Shop
import com.prilaria.bean.mapToServiceBundleData
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import app.extensions.notNull

/**
 * Constructor values describe how the screen was reached; shopId feeds only logShopEmpty, while
 * the other events take their shop fields from app.prilariaShopDetails.
 */
class GroceryShopTracker(
    private val utils: Utils,
    private val ctEventBean: CTEventBean?,
    private val shopId: String,
    private val promotionId: Int,
    private val promotedItemPosition: Int,
    private val navigationSource: Analytics.NavigationSource,
    private val amplitudeEventDetails: AmplitudeEventDetails?
) {

    private val errorReporter = SentryErrorReporter()

    private var eventLogger: AnalyticsTracker = AnalyticsTracker(utils.context)

    private var app = utils.context.applicationContext as PrilariaApp

    /**
     * Assigned only in start; if logEmptyShopDetails read it before then, Kotlin would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var param: HashMap<String, String>

    // set once the shop click has been tracked, so it is sent only once
    private var navigationLogged = false

    /**
     * param is stored first because scheduleEmptyShopCheck reads it in the next step.
     */
    fun start(param: HashMap<String, String>) {
        this.param = param
        scheduleEmptyShopCheck()
        ctEventBean?.let { trackServiceEvent(it) }
        // Together with the line above, this sends exactly one shop-opened event: the bean version
        // when ctEventBean is present, otherwise this call with a null bean.
        if (ctEventBean == null) {
            eventLogger.trackShopOpened(
                app.prilariaShopDetails,
                StoreType.SERVICE,
                ctEventBean,
                app.prilariaShopDetails.analyticsData
            )
        }
        trackNavigation()
        if (PrilariaApp.appState.shouldTrackShopDetails()) {
            // The shared flag is cleared before the event is sent, so the details event goes out
            // once per time the flag is set, even if sending it fails.
            PrilariaApp.appState.setShouldTrackShopDetails(false)
            runShopDetailsAnalytics()
        }
        trackAmplitudeEvent()
    }

    private fun runShopDetailsAnalytics() {
        Utils.runSafely {
            sendShopDetailsEvent()
        }
    }

    private fun trackNavigation() {
        // A promotionId of -1 skips the click event, and so does an earlier successful call.
        if (promotionId != -1 && !navigationLogged) {
            app.prilariaShopDetails?.let { prilariaShopDetails ->
                val serviceType =
                    if (prilariaShopDetails.shop.isBomsLinked == true) AppConstants.m4bServiceLabel else if (prilariaShopDetails.shop.isPrilariaService == true) AppConstants.serviceKey else AppConstants.shopKey

                // The position is sent one-based, so promotedItemPosition 0 is reported as 1.
                Analytics.getInstance().trackShopClicked(
                    prilariaShopDetails.shop,
                    navigationSource,
                    promotedItemPosition + 1
                )

                // Set only inside let, so a call made while the details are null leaves the flag
                // false.
                navigationLogged = true
            }
        }
    }


    /**
     * Reports the constructor shopId, whereas logEmptyShopDetails takes the id from the vShopId
     * entry of param.
     */
    fun logShopEmpty() {
        errorReporter.logCaughtError(
            "Grocery Shop Details - shop empty",
            listOf(Pair("shop_id", shopId))
        )
    }

    private fun scheduleEmptyShopCheck() {
        Utils.runSafely {
            logEmptyShopDetails()
        }
    }

    private fun logEmptyShopDetails() {
        // This check is what catches a null details object or a null shop; the tracking calls that
        // follow in start read app.prilariaShopDetails outside runSafely.
        if (app.prilariaShopDetails == null || app.prilariaShopDetails.shop == null) {
            // param["vShopId"] is null when the key is absent, and the report is still sent with
            // that null value.
            errorReporter.logCaughtError(
                "grocery shop detail error, empty response:  details,",
                listOf(
                    Pair("shop_id", param["vShopId"]),
                    Pair("user_id", AppPrefs.getUserId())
                )
            )
        }
    }

    /**
     * Uses the details' own analyticsData alongside the given bean.
     */
    private fun trackServiceEvent(ctEventBean: CTEventBean) {
        val shopDetails = app.prilariaShopDetails
        eventLogger.trackShopOpened(
            shopDetails,
            StoreType.SERVICE,
            ctEventBean,
            shopDetails.analyticsData
        )
    }

    private fun sendShopDetailsEvent() {
        // Picks between two labels only: m4bServiceLabel when isBomsLinked is true, otherwise
        // serviceKey.
        val serviceType =
            if (app.prilariaShopDetails.shop.isBomsLinked!!) AppConstants.m4bServiceLabel else AppConstants.serviceKey
        var partner: String? = null
        // partner stays null unless the deep link carries partner order details.
        PrilariaApp.deepLink.partnerOrderDetails.notNull { partner = this.partner }
        // Missing values get defaults here: the courier distance becomes 0.0, hasDiscount becomes
        // false, and the discount percent is parsed from the short label.
        Analytics.getInstance().trackShopDetails(
            app.prilariaShopDetails.shop.vShopId,
            app.prilariaShopDetails.shop.vName,
            app.prilariaShopDetails.shop.vEnName,
            serviceType,
            app.prilariaShopDetails.shop.categories,
            app.prilariaShopDetails.shop.vType,
            app.prilariaShopDetails.shop.distanceCourierShop?.toDouble() ?: 0.0,
            app.prilariaShopDetails.shop.hasDiscount ?: false,
            Utils.parsePercent(app.prilariaShopDetails.shop.discountShortLabel),
            PrilariaApp.appState.getTrackingSource(),
            partner,
            app.prilariaShopDetails.analyticsData
        )
    }

    private fun trackAmplitudeEvent() {
        // notNull runs the block with the details as receiver, so this is the non-null
        // amplitudeEventDetails.
        amplitudeEventDetails.notNull { sendAmplitudeEvent(this) }
    }

    private fun sendAmplitudeEvent(it: AmplitudeEventDetails) {
        // The event is chosen by exact name match; any other name, or a null name, sends nothing.
        if (amplitudeEventDetails?.eventName == "search - item clicked") {
            // Both source arguments are fixed to "home", the position defaults to 0, and a missing
            // item name is sent as an empty string.
            Analytics.trackSearchItemClicked(
                "home",
                "home",
                amplitudeEventDetails?.itemId,
                amplitudeEventDetails?.itemName,
                amplitudeEventDetails?.hasPicture,
                amplitudeEventDetails?.isDiscounted,
                amplitudeEventDetails?.listingView,
                amplitudeEventDetails?.userQuery,
                app.prilariaShopDetails.shop.vShopId,
                app.prilariaShopDetails.shop.vEnName,
                amplitudeEventDetails?.itemPos ?: 0,
                amplitudeEventDetails?.itemName ?: "",
                AppConstants.m4bServiceLabel,
                app.prilariaShopDetails.analyticsData.getServiceId(),
                app.prilariaShopDetails.analyticsData.getServiceName(),
                app.prilariaShopDetails.analyticsData.getMainCategoryId(),
                app.prilariaShopDetails.analyticsData.getMainCategoryName()
            )
        } else if (amplitudeEventDetails?.eventName == "browse - shop clicked") {
            // Any service that is not a PrilariaService is cast to Shop, and that cast throws for
            // other types.
            if (amplitudeEventDetails?.service is PrilariaService) {
                // Passes the open shop together with the tapped service and the bundle data mapped
                // from the same details.
                Analytics.getInstance().trackBrowsePrilariaShop(
                    amplitudeEventDetails?.itemPos ?: 0,
                    amplitudeEventDetails?.service as PrilariaService,
                    app.prilariaShopDetails.shop,
                    amplitudeEventDetails?.let { amplitudeEventDetails -> amplitudeEventDetails.mapToServiceBundleData() },
                    navigationSource
                )
            } else {

                (amplitudeEventDetails?.service as Shop).apply {
                    // The tapped Shop is changed in place: its analyticsData is rebuilt from the
                    // service and main-category ids and names of the currently open shop, with the
                    // ids converted by toInt.
                    this.analyticsData = CTAnalyticsData(
                        serviceType = ServiceType(
                            this@GroceryShopTracker.app.prilariaShopDetails.analyticsData.getServiceId().toInt(),
                            this@GroceryShopTracker.app.prilariaShopDetails.analyticsData.getServiceName()
                        ),
                        mainCategory = MainCategory(
                            this@GroceryShopTracker.app.prilariaShopDetails.analyticsData.getMainCategoryId().toInt(),
                            this@GroceryShopTracker.app.prilariaShopDetails.analyticsData.getMainCategoryName()
                        )
                    )
                    // Promotions and delivery time are copied from the open shop onto the tapped
                    // shop object, so any holder of that object sees the new values too.
                    promotions = this@GroceryShopTracker.app.prilariaShopDetails.shop.promotions
                    deliveryTime = this@GroceryShopTracker.app.prilariaShopDetails.shop.deliveryTime
                }.also {
                    // also passes the same modified Shop, so the event reports the copied
                    // analytics, promotions and delivery time.
                    Analytics.getInstance().trackBrowseShop(
                        amplitudeEventDetails?.itemPos ?: 0,
                        it,
                        amplitudeEventDetails?.let { amplitudeEventDetails -> amplitudeEventDetails.mapToServiceBundleData() },
                        navigationSource
                    )
                }
            }
        }
    }

}
