package com.prilaria.react.modules

import app.analytics.Analytics
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.bridge2.AppLogger
import app.bridge2.getBooleanOrDefault
import app.bridge2.getIntOrDefault
import app.bridge2.getIntOrNull
import app.bridge2.getStringOrNull
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.bean.AmplitudeEventDetails
import com.prilaria.bean.CTEventBean
import com.prilaria.bean.PrilariaService
import com.prilaria.brisatix.ui.BrisaTixActivity
import com.prilaria.butler.ButlerChatActivity
import com.prilaria.categories.BaseCategoryFragment
import com.prilaria.me.TermsOfServiceActivity
import com.prilaria.coupon.MyCouponsActivity
import com.prilaria.order.buyer.BuyerOrderRouter
import com.prilaria.order.reorder.ReOrderBundleData
import com.prilaria.order.reorder.ReorderActivity
import com.prilaria.subscription.activities.PrilariaBlackLandingPageActivity
import com.prilaria.subscription.activities.PostSubscriptionDetailActivity
import app.common.AppConstants
import com.prilaria.utils.AppUtils
import app.extensions.ifNull
import app.extensions.notNull
import app.menu.ServiceIntents
import app.navigation.NavigationTarget
import subscription.BannerSource

/**
 * Native Navigation Bridge for React Native
 * 
 * Receives navigation payloads from RN with a `screen`, optional `params`
 * and optional `meta`, and opens the matching native screen on the main thread.
 */
@ReactModule(name = RNNavigationBridge.NAME)
class RNNavigationBridge(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val NAME = "RNNavigationBridge"
        
        // Most recently created instance
        @Volatile
        private var sharedInstance: RNNavigationBridge? = null
    }

    /**
     * Keeps the latest instance in the companion field; nothing in this file reads it back.
     */
    init {
        sharedInstance = this
    }

    override fun getName(): String = NAME

    /**
     * Handle navigation requests from React Native
     * 
     * @param payload Map with `screen` and optional `params` and `meta`
     */
    @ReactMethod
    fun navigate(payload: ReadableMap) {
        AppLogger.debug("RN navigation requested: $payload")

        handleNavigation(payload)
    }

    /**
     * Handle navigation by screen name on the main thread
     * 
     * @param payload Navigation request with `screen`, `params` and `meta`
     */
    private fun handleNavigation(payload: ReadableMap) {
        // React methods run off the UI thread, and starting activities or swapping fragments must
        // happen on the main looper, so all routing is posted there.
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post {
            // The activity is read inside the post, at the time it actually runs, not when JS
            // called; if it is not a FragmentActivity the request is dropped.
            val activity = reactApplicationContext.currentActivity as? FragmentActivity
            if (activity == null) {
                AppLogger.error("RNNavigationBridge: Activity is null")
                return@post
            }

            // The whole payload is read inside the posted block, after navigate has already
            // returned to JS.
            val screen = payload.getString("screen")
            if (screen.isNullOrEmpty()) {
                AppLogger.warn("RNNavigationBridge: screen is missing")
                return@post
            }
            val params = payload.getMap("params")
            val meta = payload.getMap("meta")

            AppLogger.debug("RNNavigationBridge: Resolving screen $screen")

            // Screen keys must match the strings JS sends exactly (case-sensitive); unknown keys
            // are only logged.
            when (screen) {
                "butler_ai" -> openButlerAI(activity, params, meta)
                "coupon" -> openCoupon(activity, params)
                "order_detail" -> openOrderDetail(activity, params)
                "order_list" -> openOrderList(activity)
                "promotional_tag" -> openPromotionalTag(activity, params)
                "reorder" -> openReOrder(activity, params, meta)
                "shop_detail" -> openShopDetail(activity, params, meta)
                "store_list" -> openStoreList(activity, params)
                "special_order_from_search" -> openSpecialOrderFromSearch(activity, meta)
                "web_page" -> openWebPage(activity, params)
                "brisatix" -> openBrisaTix(activity)
                "custom" -> handleCustomNavigation(activity, params)
                "subscription" -> navigateToSubscriptionScreen(activity, meta)
                else -> AppLogger.warn("RNNavigationBridge: Unknown screen $screen")
            }
        }
    }

    /**
     * Opens the subscription detail screen or the Prilaria Black landing page.
     */
    private fun navigateToSubscriptionScreen(activity: FragmentActivity, meta: ReadableMap?) {
        val navigationSource = meta?.getStringOrNull("navigation_source")
        val source = BannerSource.findByName(navigationSource)
        // This global flag picks the post-subscription detail screen instead of the landing page;
        // the banner source is used only on the landing-page path.
        if (AppConstants.isCameraOpen) {
            activity.startActivity(Intent(activity, PostSubscriptionDetailActivity::class.java))
        } else {
            activity.startActivity(
                    PrilariaBlackLandingPageActivity.createIntent(
                            activity,
                            source ?: BannerSource.NAVIGATION_BUTLER_HOME_SCREEN
                    )
            )
        }
    }

    /**
     * Opens the BrisaTix screen.
     */
    private fun openBrisaTix(activity: FragmentActivity) {
        activity.startActivity(BrisaTixActivity.createIntent(activity))
    }

    /**
     * Opens the Butler AI chat screen.
     */
    private fun openButlerAI(
            activity: FragmentActivity,
            params: ReadableMap?,
            meta: ReadableMap?
    ) {
        // A missing navigation_source becomes an empty string before the enum lookup, so fromValue
        // never receives null.
        val navigationSourceValue = meta?.getStringOrNull("navigation_source") ?: ""
        val source = Analytics.NavigationSource.fromValue(navigationSourceValue)
        val prompt = params?.getStringOrNull("message")
        // A null meta falls back to index 0; the index is shifted
        // to be 1-based, e.g. index 0 becomes position 1.
        val sectionIndex = meta?.getIntOrDefault("index", 0) ?: 0
        
        val intent = ButlerChatActivity.createIntent(
            activity,
            source,
            prompt,
            sectionIndex + 1
        )
        activity.startActivity(intent)
    }

    /**
     * Open coupon screen
     * 
     * @param params Navigation parameters containing coupon_code
     */
    private fun openCoupon(activity: FragmentActivity, params: ReadableMap?) {
        // A missing coupon code still opens the coupon screen, with an empty code.
        val couponCode = params?.getStringOrNull("coupon_code") ?: ""
        activity.startActivity(
            MyCouponsActivity.createCouponIntent(activity, couponCode)
        )
    }

    /**
     * Open order detail screen
     * 
     * @param params Navigation parameters containing order_id and is_digital_order
     */
    private fun openOrderDetail(activity: FragmentActivity, params: ReadableMap?) {
        // A missing order_id is passed on as an empty string rather than aborting navigation.
        val orderId = params?.getStringOrNull("order_id") ?: ""
        val isDigitalOrder = params?.getBooleanOrDefault("is_digital_order", false) ?: false
        
        activity.startActivity(
            BuyerOrderRouter.getOrderIdIntent(activity, orderId, isDigitalOrder)
        )
    }

    /**
     * Open order list screen (Orders tab).
     */
    private fun openOrderList(activity: FragmentActivity) {
        // SINGLE_TOP plus CLEAR_TOP brings back the existing HomeActivity and clears activities
        // above it, instead of stacking a new one.
        val intent = Intent(activity, com.prilaria.HomeActivity::class.java).apply {
            setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
                    or Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            // The extra value 111 is the key HomeActivity reads to pick its tab; it must stay in
            // sync with that code.
            putExtra("nav_to", 111)
        }
        activity.startActivity(intent)
    }

    /**
     * Open promotional tag screen
     * 
     * @param params Navigation parameters containing tag_id and filter_id
     */
    private fun openPromotionalTag(activity: FragmentActivity, params: ReadableMap?) {
        // Fragments can only be loaded into HomeActivity, so any other host silently ignores the
        // request.
        if (activity !is com.prilaria.HomeActivity) {
            return
        }
        if (params == null) {
            return
        }
        
        // A tag id is required; without it the request returns silently.
        val tagId = params.getStringOrNull("tag_id") ?: return
        // filter_id is read but not used in this path.
        val filterId = params.getStringOrNull("filter_id")
        
        val categoryFragment = BaseCategoryFragment.createWithPromotionalComponentId(
            activity,
            tagId,
            NavigationTarget.HOME
        )
        
        // Added with the category-detail tag; the first flag differs from openStoreList, which
        // passes false.
        activity.loadFragment(
            categoryFragment,
            activity.getString(R.string.tag_category_detail_fragment),
            true,
            false
        )
    }

    private fun openReOrder(activity: FragmentActivity, params: ReadableMap?, meta: ReadableMap?) {
        val navigationSourceValue = meta?.getStringOrNull("navigation_source") ?: ""
        val source = Analytics.NavigationSource.fromValue(navigationSourceValue)

        // The analytics event is sent before the screen opens, so it is recorded even if opening
        // fails later; position is index+1, and a null meta gives position 1.
        Analytics.getInstance().trackReorder(
            AppUtils.getNavigationSourceName(source),
            meta?.getStringOrNull("shop_id") ?: "",
            meta?.getStringOrNull("store_name") ?: "",
            (meta?.getIntOrDefault("index", 0) ?: 0) + 1,
            meta?.getIntOrNull("vertical_id"),
            meta?.getStringOrNull("vertical_name") ?: "",
            meta?.getIntOrNull("category_id"),
            meta?.getStringOrNull("category_name") ?: "",
            meta?.getStringOrNull("prilaria_black_store_status") ?: ""
        )

        val orderId = params?.getStringOrNull("order_id") ?: ""
        // The reorder entry is always labelled "my_orders" whatever navigation_source says; that
        // value only feeds analytics.
        val reorderData = ReOrderBundleData(
            null,
            false,
            "my_orders",
            "my_orders",
            orderId
        )
        val intent = ReorderActivity.createIntent(activity, reorderData)
        activity.startActivity(intent)
    }

    private fun openShopDetail(activity: FragmentActivity, params: ReadableMap?, meta: ReadableMap?) {
        val shopId = params?.getStringOrNull("shop_id") ?: ""
        val serviceType = params?.getStringOrNull("service_type") ?: ""
        val menuType = params?.getStringOrNull("menu_type") ?: ""
        val navigationSourceValue = meta?.getStringOrNull("navigation_source") ?: ""
        val source = Analytics.NavigationSource.fromValue(navigationSourceValue)
        // A promotion_id that is not a number parses to null, so the plain shop-detail intent is
        // used instead.
        val promotionId = params?.getStringOrNull("promotion_id")?.toIntOrNull()
        val sectionIndex = meta?.getIntOrDefault("index", 0) ?: 0
        // The event bean takes the 1-based position, e.g. index 2 becomes "3"; with meta null, the
        // position is "1".
        val eventBean = CTEventBean(
            AppUtils.getNavigationSourceName(source),
            "",
            (sectionIndex + 1).toString()
        )
        // Promotion links go to the promotion screen; all others open the shop detail screen. A
        // missing or unknown navigation_source is passed on as the React Native home screen.
        val navigationIntent = if (promotionId != null) {
            ServiceIntents.promotionIntent(
                activity,
                source ?: Analytics.NavigationSource.NAVIGATION_NEW_HOME_SCREEN,
                ServiceIntents.serviceTypeOf(serviceType),
                ServiceIntents.menuTypeOf(menuType),
                shopId,
                promotionId,
                sectionIndex,
                eventBean
            )
        } else {
            ServiceIntents.objectIntent(
                activity,
                source ?: Analytics.NavigationSource.NAVIGATION_NEW_HOME_SCREEN,
                ServiceIntents.serviceTypeOf(serviceType),
                ServiceIntents.menuTypeOf(menuType),
                shopId,
                "",
                null,
                AmplitudeEventDetails("browse - shop clicked", sectionIndex, PrilariaService(null, "0"))
            )
        }
        // Both branches pass the raw 0-based sectionIndex, while the event bean holds the 1-based
        // value.
        activity.startActivity(navigationIntent)
    }

    /**
     * Starts a special order from search; requires HomeActivity.
     * 
     * @param meta Metadata containing search_text, source_type, store_count and item_count
     */
    private fun openSpecialOrderFromSearch(activity: FragmentActivity, meta: ReadableMap?) {
        // openSpecialOrder exists only on HomeActivity, so other hosts log and drop the request.
        if (activity !is HomeActivity) {
            AppLogger.warn("RNNavigationBridge: special_order_from_search requires HomeActivity")
            return
        }

        val searchQuery = meta?.getStringOrNull("search_text") ?: ""
        // Defaults to "search" as the source type when JS sends none.
        val sourceType = meta?.getStringOrNull("source_type") ?: "search"
        val storeCount = meta?.getIntOrDefault("store_count", 0) ?: 0
        val itemCount = meta?.getIntOrDefault("item_count", 0) ?: 0
        activity.openSpecialOrder(searchQuery, sourceType, storeCount, itemCount)
    }

    /**
     * Open store list screen
     * 
     * @param params Navigation parameters containing vertical_id, vertical_name, and filter_id
     */
    private fun openStoreList(activity: FragmentActivity, params: ReadableMap?) {
        if (activity !is com.prilaria.HomeActivity) {
            return
        }
        
        // A missing or non-numeric vertical_id becomes -1.
        val verticalId = params?.getStringOrNull("vertical_id")?.toIntOrNull() ?: -1
        val verticalName = params?.getStringOrNull("vertical_name") ?: ""
        val filterId = params?.getStringOrNull("filter_id")
        
        // With no filter_id the plain category list is built; otherwise a list filtered by that
        // id.
        val categoryFragment = if (filterId == null) {
            BaseCategoryFragment.createWithCategory(activity, verticalName, verticalId)
        } else {
            BaseCategoryFragment.createWithFilter(
                activity,
                verticalName,
                verticalId,
                filterId
            )
        }
        
        activity.loadFragment(
            categoryFragment,
            activity.getString(R.string.tag_category_detail_fragment),
            false,
            false
        )
    }

    /**
     * Open web page screen
     * 
     * @param params Navigation parameters containing url and title
     */
    private fun openWebPage(activity: FragmentActivity, params: ReadableMap?) {
        val url = params?.getStringOrNull("url")
        
        // Opens the web view only when a url is present; otherwise it just logs a warning.
        url.notNull {
            val title = params?.getStringOrNull("title")
            val intent = Intent(activity, TermsOfServiceActivity::class.java)
            intent.putExtra(AppConstants.titleKey, title)
            intent.putExtra(AppConstants.urlKey, url)
            activity.startActivity(intent)
        }.ifNull { AppLogger.warn("RNNavigationBridge: url is missing") }
    }

    /**
     * Handles custom navigation actions from RN side.
     * 
     * @param activity Current Activity context
     * @param params Parameters containing the custom action identifier
     */
    private fun handleCustomNavigation(activity: FragmentActivity, params: ReadableMap?) {
        // Actions are matched ignoring case, e.g. "ONBACKPRESSED" works too; unrecognised actions
        // do nothing.
        val action = params?.getStringOrNull("action") ?: ""
        
        when {
            action.equals("onBackPressed", ignoreCase = true) -> {
                activity.onBackPressed()
            }
        }
    }

    /**
     * Required by NativeEventEmitter
     * This method is called when the JS side adds a listener
     */
    @ReactMethod
    fun addListener(eventName: String) {
        // Keep: Required for RN's NativeEventEmitter to work
        // Called when JavaScript adds a listener to this module
    }

    /**
     * Required by NativeEventEmitter
     * This method is called when the JS side removes listeners
     */
    @ReactMethod
    fun removeListeners(count: Int) {
        // Keep: Required for RN's NativeEventEmitter to work
        // Called when JavaScript removes listeners from this module
    }
}
