/*
 * Shows a buyer's order on a full-screen map, with a step indicator, a courier and bonus panel and
 * help controls laid over it, and hands the latest order back to the caller when it closes. The
 * order arrives as JSON in the launching intent and is parsed in onCreate. It is replaced whenever
 * the view model publishes a successful reload, and each new copy is passed to the help
 * controller, the step view, the courier panel and the map manager. The map is built only once,
 * after the courier card has a measured size, because its bottom padding comes from the two cards'
 * heights and margins. Every closing path goes through onBackPressed, which sets the result before
 * finishing.
 */
package com.prilaria.order.buyer

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.analytics2.BuyerOrderDetailViewModel
import app.analytics2.BuyerOrderDetailsMapManager
import app.analytics2.TrackingCallbacks
import app.binding.BuyerFullMapBinding
import app.common.AppConstants
import app.common.Utils
import app.common.dpToPx
import resource.Resource
import app.extensions.show
import app.graphql.BaseBindingActivity
import app.graphql.BuyerOrderDetailQuery
import app.graphql.input.OrderStatus2
import gs.MapReadyListener
import gs.MapProvider
import app.places.CreateIntercomConversationUseCase
import com.google.gson.Gson
import com.prilaria.bean.CTAnalyticsData
import com.prilaria.chat.bonus.CourierBonusBottomSheet
import com.prilaria.maps.MapProviders
import com.prilaria.support.IntercomHelper
import com.prilaria.utils.ApiAvailabilityHelper

class BuyerFullMapActivity : BaseBindingActivity<BuyerFullMapBinding>(), MapReadyListener, CourierBonusBottomSheet.BonusListener {

    companion object {
        /**
         * Key for the driver's Location in both the launching intent and the result intent.
         */
        private const val DRIVER_LOCATION_EXTRA = "driver_location"

        fun getDriverLocationKey() = DRIVER_LOCATION_EXTRA

        /**
         * The whole order is stored as Gson JSON, and its id is stored separately for orderId. The
         * location is added only when non-null, so setupMap's hasExtra check is false when it is
         * omitted.
         */
        fun createIntent(
            context: Context?,
            orderDetail: BuyerOrderDetailQuery.Data,
            driverLocation: Location? = null
        ): Intent {
            return Intent(context, BuyerFullMapActivity::class.java).apply {
                putExtra(AppConstants.dataKey, Gson().toJson(orderDetail))
                putExtra(AppConstants.EXTRAS_ORDER_ID, orderDetail.order?.id)
                driverLocation?.let { putExtra(getDriverLocationKey(), it) }
            }
        }
    }

    // ====================================================================
    // VIEW BINDING
    // ====================================================================

    private val viewBinding: BuyerFullMapBinding by lazy { BuyerFullMapBinding.inflate(layoutInflater) }
    override fun getBinding(): BuyerFullMapBinding = viewBinding

    private val supportManager by lazy { IntercomHelper.getInstance(application) }

    // ====================================================================
    // DATA
    // ====================================================================

    lateinit var orderDetail: BuyerOrderDetailQuery.Data

    /**
     * Any value that is not a String becomes "". For example, a null order id is put as null, get
     * returns null, and orderId is "". It is read only when the view model is first built.
     */
    private val orderId by lazy {
        intent?.extras?.get(AppConstants.EXTRAS_ORDER_ID).let { if (it is String) it else "" }
    }

    /**
     * A missing order maps to UNKNOWN__, which handleOrderStatus treats like any open status.
     */
    private val orderStatus: OrderStatus2
        get() = orderDetail.order?.status ?: OrderStatus2.UNKNOWN__

    // ====================================================================
    // VIEW MODEL & HELPERS
    // ====================================================================

    private val viewModel by lazy {
        // The factory ignores modelClass and always builds BuyerOrderDetailViewModel.
        // ViewModelProvider reuses a stored instance, so the factory runs only when none exists
        // for this activity.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                return BuyerOrderDetailViewModel(
                    objUtils, orderId, CreateIntercomConversationUseCase()
                ) as U
            }
        }).get(BuyerOrderDetailViewModel::class.java)
    }

    /**
     * Both are assigned in onCreate before refreshOrderViews, which needs bonusAndCourierDetail
     * through handleOrderStatus.
     */
    private lateinit var bonusAndCourierDetail: BuyerCourierPanel
    private lateinit var orderHelpActionManager: BuyerOrderHelpController

    // ====================================================================
    // INTERNAL STATE
    // ====================================================================

    private var shouldRefresh = false

    // ====================================================================
    // ACTIVITY LIFECYCLE
    // ====================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read the order passed with the intent
        orderDetail = Gson().fromJson(intent.getStringExtra(AppConstants.dataKey), BuyerOrderDetailQuery.Data::class.java)

        // shouldRefresh is returned under showChatKey. It is set true only here and in the help
        // controller's onDismissed, each time just before closing.
        bonusAndCourierDetail = BuyerCourierPanel(this, getBinding().bonusAndCourier.root, true).also {
            it.locationListener = object : TrackingCallbacks {
                override fun onShow() {
                    shouldRefresh = true
                    onBackPressed()
                }
            }
        }
        // The help controller gets the parsed order immediately and is updated again on every
        // successful reload.
        orderHelpActionManager = BuyerOrderHelpController(objUtils, getBinding().flHelp, viewModel, "order_details_map", supportManager)
        orderHelpActionManager.setOrderHelpListener(object : BuyerOrderHelpController.BuyerOrderHelpListener{
            override fun onDismissed() {
                shouldRefresh = true
                onBackPressed()
            }
        })
        orderHelpActionManager.setOrderDetails(orderDetail)

        // Setup listeners
        getBinding().imgClose.setOnClickListener { onBackPressed() }
        // Each later Success replaces orderDetail and reruns refreshOrderViews and setupMap.
        viewModel.orderDetailsResult.observe(this) { handleViewModelState(it) }

        // Refresh UI
        refreshOrderViews()

        setupMap()

        // Setup edge to edge
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // A fullscreen layout lets the map draw under the transparent status bar, and the
            // light-status-bar flag asks for dark icons.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            statusBarColor = Color.TRANSPARENT
        }

        // Analytics
        AnalyticsTracker(this).trackOrderTracking(
            orderDetail.order?.details?.shop?.analyticsData?.let { CTAnalyticsData().mapTo(it) }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // releaseMap does nothing when the map was never built, for example if the screen closed
        // before the courier card was laid out.
        Utils.runSafely { releaseMap() }
    }

    /**
     * These are the four actions onPermissionIntent reacts to, so the two lists must stay in step.
     */
    override fun getRequiredPermissions(): Array<String> {
        return arrayOf(
            "refresh_chat_screen",
            "chat_message",
            "bill_issued",
            "refresh_chat_list"
        )
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        // If mapManager still does not exist after the one-second delay, the posted call does
        // nothing.
        objUtils.handler.postDelayed({ resumeMapIfVisible() }, 1000L)
    }

    override fun onPause() {
        super.onPause()
        // isScreenVisible is a shared static flag. It is false from onPause until the next
        // onResume.
        AppConstants.isScreenVisible = false
    }

    override fun onResume() {
        super.onResume()
        AppConstants.isScreenVisible = true
    }

    /**
     * The result is set before finishing, so the caller gets the latest order, shouldRefresh and
     * the driver location.
     */
    override fun onBackPressed() {
        returnResult()
        supportFinishAfterTransition()
        super.onBackPressed()
    }

    override fun onMapLoaded() {
        // Posting defers the refresh to the main thread's queue instead of running it inside the
        // map callback.
        getBinding().layMapContainer.post { refreshMap() }
    }

    override fun onInfoWindowClick() {}

    /**
     * The forced reload's result arrives through handleViewModelState, which rebinds the panel and
     * the map.
     */
    override fun onBonusSent() {
        bonusAndCourierDetail.updateBonusState()
        bonusAndCourierDetail.dismissBonusSheet()
        viewModel.fetchOrderDetails(true)
    }

    // ====================================================================
    // INTENT ACTION HANDLING
    // ====================================================================

    override fun onPermissionIntent(intent: Intent) {
        // An intent without an action returns early, and any action not listed is ignored.
        when (intent.action ?: return) {
            "refresh_chat_screen",
            "bill_issued",
            "chat_message",
            "refresh_chat_list" -> {
                viewModel.fetchOrderDetails(true)
            }
        }
    }

    // ====================================================================
    // MAP LIFECYCLE
    // ====================================================================

    private fun releaseMap() {
        if (::mapManager.isInitialized) {
            mapManager.stopTracking()
        }
    }

    private fun resumeMapIfVisible() {
        if (::mapManager.isInitialized) {
            // Marker updates are scheduled only while the provider reports location as enabled.
            if (mapManager.mapProvider.isLocationEnabled()) {
                mapManager.scheduleMarkerUpdate()
            }
        }
    }

    private fun refreshMap() {
        // It is reached only from onMapLoaded, whose listener is registered in the same block that
        // creates mapManager.
        mapManager.refresh()
    }

    // ====================================================================
    // UI SETUP
    // ====================================================================

    private fun refreshOrderViews() {
        // The step view is filled first. Then the status check may close the screen, and the
        // courier panel is bound.
        setupStateIndicator()
        handleOrderStatus()
    }

    private fun setupStateIndicator() {
        getBinding().orderStateView.show()
        getBinding().orderStateView.loadSteps(orderDetail)
        getBinding().orderStateView.applyOrderDetail(orderDetail)
    }

    private fun handleOrderStatus() {
        // Check order status
        when (orderStatus) {
            // Finished orders close the screen. bindOrder below still runs, because it sits
            // outside the when.
            OrderStatus2.EXPIRED,
            OrderStatus2.CANCELED,
            OrderStatus2.DELIVERED -> {
                // Close screen
                onBackPressed()
            }

            else -> {}
        }
        bonusAndCourierDetail.bindOrder(orderDetail)
    }

    // ====================================================================
    // MAP SETUP
    // ====================================================================

    // Map objects
    private lateinit var mapManager: BuyerOrderDetailsMapManager

    /**
     * Besides serving mapManager, the provider is added as a lifecycle observer so it follows the
     * activity's lifecycle.
     */
    private lateinit var mapProvider: MapProvider

    private fun setupMap() {
        // After a reload, the existing manager takes the new order and refreshes, and the map is
        // never rebuilt.
        if (::mapManager.isInitialized) {
            mapManager.orderDetail = orderDetail
            mapManager.refresh()
        } else {
            // Before the courier card is measured, or while a layout is pending, its height could
            // be stale or zero. Creation therefore waits for the next layout change.
            if (!getBinding().mcvBonusCourier.isLaidOut || getBinding().mcvBonusCourier.isLayoutRequested) {
                getBinding().mcvBonusCourier.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // The listener removes itself so it fires once. The guard skips creation
                        // if a map already exists by then.
                        v.removeOnLayoutChangeListener(this)
                        if (::mapManager.isInitialized) return

                        // Example: a status card 120 px tall with a 16 px margin plus a courier
                        // card 200 px tall with a 16 px margin gives 352 px, which keeps map
                        // content above both cards.
                        val bottomPadding = getBinding().mcvOrderStatus.height +
                                ((getBinding().mcvOrderStatus.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                                getBinding().mcvBonusCourier.height +
                                ((getBinding().mcvBonusCourier.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

                        val defaultPadding = 77f.dpToPx()
                        // Left and right padding both use the status card's start margin, or 0
                        // without margin params.
                        val horizontalPadding = (getBinding().mcvOrderStatus.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
                        getBinding().layMapContainer.visibility = View.VISIBLE

                        mapProvider = MapProviders.createMapProvider(ApiAvailabilityHelper.isHmsOnly(), objUtils, layoutInflater)
                        mapProvider.setMapListener(this@BuyerFullMapActivity)
                        Utils.runSafely { mapProvider.attachMapView(getBinding().layMapContainer) }

                        lifecycle.addObserver(mapProvider)

                        mapManager = BuyerOrderDetailsMapManager(this@BuyerFullMapActivity, objUtils, mapProvider, orderDetail, true)
                        mapManager.setPadding(
                            left = horizontalPadding,
                            top = defaultPadding,
                            right = horizontalPadding,
                            bottom = bottomPadding
                        )
                        mapManager.setPaddingAll(60f.dpToPx())

                        // The first driver location comes from the intent only when createIntent
                        // received one.
                        if (intent.hasExtra(getDriverLocationKey())) {
                            mapManager.currentLocation = intent.getParcelableExtra<Location?>(getDriverLocationKey())
                        }
                    }
                })
            } else {
                // This is the same construction as in the listener, run at once because the
                // courier card already has its final size.
                val bottomPadding = getBinding().mcvOrderStatus.height +
                        ((getBinding().mcvOrderStatus.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                        getBinding().mcvBonusCourier.height +
                        ((getBinding().mcvBonusCourier.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

                val defaultPadding = 77f.dpToPx()
                val horizontalPadding = (getBinding().mcvOrderStatus.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
                getBinding().layMapContainer.visibility = View.VISIBLE

                mapProvider = MapProviders.createMapProvider(ApiAvailabilityHelper.isHmsOnly(), objUtils, layoutInflater)
                mapProvider.setMapListener(this)
                Utils.runSafely { mapProvider.attachMapView(getBinding().layMapContainer) }

                lifecycle.addObserver(mapProvider)

                mapManager = BuyerOrderDetailsMapManager(this, objUtils, mapProvider, orderDetail, true)
                mapManager.setPadding(
                    left = horizontalPadding,
                    top = defaultPadding,
                    right = horizontalPadding,
                    bottom = bottomPadding
                )
                mapManager.setPaddingAll(60f.dpToPx())

                if (intent.hasExtra(getDriverLocationKey())) {
                    mapManager.currentLocation = intent.getParcelableExtra<Location?>(getDriverLocationKey())
                }
            }
        }
    }

    // ====================================================================
    // VIEW MODEL STATE HANDLING
    // ====================================================================

    private fun handleViewModelState(state: Resource<*>) {
        when (state) {
            is Resource.Success -> {
                // The order is replaced first, so the help controller, the views and the map all
                // see the reloaded data.
                orderDetail = state.data as BuyerOrderDetailQuery.Data
                orderHelpActionManager.setOrderDetails(orderDetail)

                refreshOrderViews()
                setupMap()
            }
            is Resource.Error -> {
                // The error message is shown in a dialog, and closing it goes through
                // onBackPressed, so a result is still returned.
                showActionDialog(state.message as String) {
                    finishAfterError()
                }
            }
            else -> {}
        }
    }

    private fun finishAfterError() {
        onBackPressed()
    }

    // ====================================================================
    // RESULT HANDLING
    // ====================================================================

    fun returnResult() {
        // The result intent carries the order JSON and shouldRefresh. It carries the driver
        // location only when mapManager exists, which may be the value originally passed in.
        Intent().apply {
            putExtra(AppConstants.dataKey, Gson().toJson(orderDetail))
            putExtra(AppConstants.showChatKey, shouldRefresh)
            if (::mapManager.isInitialized) {
                putExtra(getDriverLocationKey(), mapManager.currentLocation)
            }
        }.also { setResult(RESULT_OK, it) }
    }
}
