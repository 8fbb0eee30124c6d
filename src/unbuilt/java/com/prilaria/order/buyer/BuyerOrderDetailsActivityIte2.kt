/*
 * Shows one buyer order, loaded by id through a view model, and redraws every section of the
 * screen whenever new order data arrives. Each successful load replaces orderDetail and calls
 * updateOrderDetailsUi, which refreshes the status tracker, map, bonus/courier card, item list,
 * receipt, download card, rating prompt and paid badge. Tapping the map overlay opens a full-map
 * screen with shared-element transitions, and the JSON it returns replaces orderDetail and redraws
 * the map markers. Chat and bill broadcasts, a payment success and onRefresh all reload the order,
 * and a connectivity broadcast can resume a pending payment. initViews must run before any data
 * arrives, because the state handlers use the managers it creates.
 */
package com.prilaria.order.buyer

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ck.DeviceUtils
import ck.ImageLoader
import ck.ImageOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.CourierServiceRating
import com.prilaria.bean.LastOrderBean
import com.prilaria.bean.MyOrdersActive
import com.prilaria.bean.Order
import com.prilaria.bean.OrderPaymentDetail
import com.prilaria.bean.PaymentHashBean
import com.prilaria.bot.order.ReorderActivity
import com.prilaria.listeners.RatingListener
import com.prilaria.newBean.WriteRatingReviewBean
import com.prilaria.order.RatingSource
import com.prilaria.utils.Constants
import com.prilaria.utils.ImageTransformation
import com.prilaria.utils.Utils
import com.prilaria.utils.location.LatLng
import dk.AnalyticsTracker
import gi.ActivityBuyerOrderDetailsIte2Binding
import gi.ItemBillDetailBinding
import gi.ItemOrderMenuBinding
import ik.ViewState
import app.extensions.hide
import app.extensions.invisible
import app.extensions.notNull
import ik.otherwise
import app.extensions.show
import ik.showIf
import java.util.Locale
import ni.MapCallback
import ni.MapProvider
import ni.MapProviderFactory
import org.parceler.Parcels
import qg.BaseBindingActivity
import qg.OrderDetailQuery
import qg.ViewIds
import qh.OrderRefreshHandler
import wj.OrderStatus
import yi.BonusAndCourierDetail
import yi.BuyerOrderDetailViewModel
import yi.OrderHelpActionManager
import yi.OrderPaymentManager

/**
 * Implements MapCallback so the map provider can call onMapReadyCallback, and
 * OrderRefreshHandler.Listener so onRefresh can trigger a reload.
 */
class BuyerOrderDetailsActivityIte2 : BaseBindingActivity<ActivityBuyerOrderDetailsIte2Binding>(),
    MapCallback, OrderRefreshHandler.Listener {
    /**
     * Created once, in updateMapView, and only when the order state view enables the map.
     * onMapReadyCallback uses it without an initialization check, so the map must have been
     * enabled before markers are drawn.
     */
    private lateinit var mapProvider: MapProvider
    /**
     * Set in initViews. updateBonusAndCourierView binds it without a check, while the rating and
     * refresh paths check isInitialized first.
     */
    private lateinit var bonusAndCourierDetail: BonusAndCourierDetail
    private lateinit var orderPaymentManager: OrderPaymentManager
    /**
     * Replaced by every successful load and by the full-map result. Every update method reads it,
     * so none of them may run before the first Success state.
     */
    private lateinit var orderDetail: OrderDetailQuery.Data
    private lateinit var orderHelpActionManager: OrderHelpActionManager

    /**
     * Records review submissions made on this screen, so the rating panel can move on before a
     * reload returns the new server rating. The flags are not saved across recreation.
     */
    private var isReviewDone = false
    private var isServiceReviewDone = false

    /**
     * Taken from the launch intent when present, and replaced by the last-order state before
     * navigating to reorder.
     */
    private lateinit var lastOrderBean: LastOrderBean

    /**
     * Falls back to an empty string when the extra is missing or is not a String. It feeds the
     * view model factory, the order id label and Constants.CURRENT_ORDER_ID.
     */
    private val orderId: String by lazy {
        intent?.extras?.get(Constants.EXTRAS_ORDER_ID) as? String
            ?: ""
    }

    /**
     * Compared, ignoring case, with R.string.lbl_push_notification in onBackPressed.
     */
    private val callFrom: String by lazy {
        intent?.extras?.get("call_from") as? String
            ?: ""
    }

    /**
     * Read only by navigateToReorder, to decide whether to log the reorder analytics event.
     */
    private val isReorderLogEnabled: Boolean by lazy {
        intent?.extras?.get(Constants.EXTRAS_LOG_REORDER_EVENT) as? Boolean ?: false
    }

    /**
     * Passed to the reorder analytics event together with the user id.
     */
    private val isFromChatbot: Boolean by lazy {
        intent?.extras?.get(Constants.EXTRAS_IS_FROM_CHATBOT) as? Boolean ?: false
    }

    /**
     * Uses a custom factory because the view model needs objUtils and orderId as constructor
     * arguments. The factory ignores modelClass and always builds BuyerOrderDetailViewModel. The
     * view model is lazy, so it is first built in initViews, once the intent is available.
     */
    private val viewModel: BuyerOrderDetailViewModel by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return BuyerOrderDetailViewModel(objUtils, orderId) as T
                }
            }
        )[BuyerOrderDetailViewModel::class.java]
    }

    // activity result launcher
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFullMapResult(result)
        }

    // view binding
    override val binding by lazy { ActivityBuyerOrderDetailsIte2Binding.inflate(layoutInflater) }

    // order label
    private fun getOrderLabel(): String {
        // Shown as the currency text in every receipt row; it is empty when the label is missing.
        return orderDetail.orderLabel?.text.orEmpty()
    }

    // order status
    private fun getOrderStatus(): OrderStatus {
        // A missing order maps to UNKNOWN__, so the delivered, expired and canceled checks treat
        // it as none of those.
        return orderDetail.order?.status ?: OrderStatus.UNKNOWN__
    }

    // update bonus and courier view depend upon order status
    private fun updateBonusAndCourierView() {
        val orderStatus = getOrderStatus()
        // Expired and canceled orders hide the bonus/courier card; every other status binds it to
        // the current orderDetail.
        if ((orderStatus == OrderStatus.EXPIRED) || (orderStatus == OrderStatus.CANCELED)) {
            if (::bonusAndCourierDetail.isInitialized) {
                bonusAndCourierDetail.hide()
            }
            return
        }
        bonusAndCourierDetail.bind(orderDetail)
    }

    // update map view
    private fun updateMapView() {
        // Map visibility follows the order state view, so updateOrderStateView must run first;
        // updateOrderDetailsUi calls them in that order.
        if (binding.orderStateView.isMapEnabled()) {
            binding.layMapContainer.show()
            // The provider is built only on the first enabled load. Later loads reuse it, which
            // keeps a single map view in the container.
            if (!this::mapProvider.isInitialized) {
                mapProvider = MapProviderFactory.create(
                    DeviceUtils.isGmsAvailable(),
                    objUtils,
                    layoutInflater
                )
                mapProvider.setMapCallback(this)
                // The map view is attached through Utils.runOnMainThread rather than inline.
                Utils.runOnMainThread {
                    // show map in container
                    showMapInContainer()
                }
                // Registers the provider as a lifecycle observer so it receives this activity's
                // lifecycle events.
                lifecycle.addObserver(mapProvider)
            }
            return
        }
        // When the map is disabled only the container is hidden; an existing provider is kept for
        // later loads.
        binding.layMapContainer.hide()
    }

    // show map in container
    private fun showMapInContainer() {
        mapProvider.addMapView(binding.layMapContainer)
    }

    // update order items view
    private fun updateOrderItemsView() {
        binding.orderDetailView.clOrderDetailView.show()
        // Formats "#" and orderId with R.string.lbl_result.
        binding.orderDetailView.tvOrderId.text = getString(R.string.lbl_result, "#", orderId)

        // Clears the old rows first so a reload does not append duplicate items.
        binding.orderDetailView.llItems.removeAllViews()

        binding.orderDetailView.tvOrderNote.text = orderDetail.order?.details?.menu?.note.orEmpty()
        val totalItemCount = orderDetail.order?.details?.menu?.itemCount ?: 0
        // A count of exactly 1 uses the localized singular label. Any other count, including 0,
        // formats the number with the lowercased "items" string; for example 3 becomes
        // lbl_result("3", "items").
        if (totalItemCount == 1) {
            binding.orderDetailView.tvItemCount.text =
                orderDetail.localization.screen?.orderLabels?.singleItemLabel
        } else {
            binding.orderDetailView.tvItemCount.text = getString(
                R.string.lbl_result,
                totalItemCount.toString(),
                getString(R.string.lbl_items).lowercase(Locale.ROOT)
            )
        }

        // A missing item list gives an empty list, so no rows are added.
        val mOrderItemList = orderDetail.order?.details?.menu?.items ?: arrayListOf()

        for (orderItem in mOrderItemList) {
            val orderItemsViewBinding = ItemOrderMenuBinding.inflate(layoutInflater)
            orderItemsViewBinding.tvName.text = orderItem.name.orEmpty()
            orderItemsViewBinding.tvQuantity.text = orderItem.quantity.orEmpty()
            binding.orderDetailView.llItems.addView(orderItemsViewBinding.root)
        }

        // The listener is set again on every load; each call replaces the previous one.
        binding.orderDetailView.clToggle.setOnClickListener { toggleOrderItems(it) }
    }

    // toggle order items list
    private fun toggleOrderItems(view: View) {
        // Collapses when the item group is visible and expands otherwise. Flipping scaleY between
        // 1 and -1 turns the arrow, and the background switches between white and light gray.
        if (binding.orderDetailView.menuItemsGroup.isVisible) {
            binding.orderDetailView.menuItemsGroup.hide()
            binding.orderDetailView.tvOrderNote.hide()
            binding.orderDetailView.ivArrow.scaleY = 1f
            binding.orderDetailView.clOrderDetailView.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )

        } else {
            // On expand the note is shown only when it is non-empty.
            binding.orderDetailView.tvOrderNote.showIf(
                orderDetail.order?.details?.menu?.note.isNullOrEmpty().not()
            )
            binding.orderDetailView.menuItemsGroup.show()
            binding.orderDetailView.ivArrow.scaleY = (-1f)
            binding.orderDetailView.clOrderDetailView.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.light_gray_17
                )
            )
        }
    }

    // update receipt view
    private fun updateReceiptView() {
        // The block runs only when the receipt exists; otherwise the whole receipt card is hidden.
        orderDetail.order?.details?.receipt.notNull {

            binding.orderReceiptView.clOrderReceiptView.show()
            binding.orderReceiptView.orderReceiptGroup.show()

            // Clears the receipt rows by id so a reload rebuilds them from scratch.
            binding.orderReceiptView.clOrderReceiptView.findViewById<LinearLayout>(ViewIds.llReceiptItems)
                .removeAllViews()

            // Rows come from billItems, a separate field from the receipt object tested above.
            val receiptDetail = orderDetail.order?.details?.billItems ?: arrayListOf()

            for (receiptItem in receiptDetail) {
                binding.orderReceiptView.tvCurrency.text = getOrderLabel()
                binding.orderReceiptView.tvCurrencyDetail.text = getOrderLabel()

                // The "dbTotalCost" item fills the summary and detail total fields and gets no row
                // of its own.
                if (receiptItem.key.equals("dbTotalCost")) {
                    binding.orderReceiptView.tvTotalCost.text = receiptItem.cost
                    binding.orderReceiptView.tvTotalCostDetail.text = receiptItem.cost
                    binding.orderReceiptView.tvTotalLabel.text = receiptItem.label
                    continue
                }

                // Each remaining bill item becomes one inflated row appended to the receipt list.
                val billDetailViewBinding = ItemBillDetailBinding.inflate(layoutInflater)
                billDetailViewBinding.notNull {
                    tvLabel.text = receiptItem.label
                    tvCost.text = receiptItem.cost
                    tvCurrency.text = getOrderLabel()
                    // A struck-through original price appears only when originalCost is non-empty;
                    // for example cost "90" with originalCost "100" shows "100" crossed out next
                    // to "90".
                    if (receiptItem.originalCost.isNullOrEmpty().not() && receiptItem.originalCost
                            .equals("") == false
                    ) {
                        // ORs in the strike flag so the text view's other paint flags are kept.
                        tvCostStrike.paintFlags = tvCostStrike.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        tvCostStrike.text = receiptItem.originalCost
                        tvCostStrike.show()
                    } else {
                        tvCostStrike.hide()
                    }

                    // The "dbOrderCost" row is drawn in the secondary color, with its currency in
                    // the ternary color.
                    if (receiptItem.key.equals("dbOrderCost")) {
                        tvLabel.setTextColor(
                            ContextCompat.getColor(
                                this@BuyerOrderDetailsActivityIte2,
                                R.color.secondary_color
                            )
                        )
                        tvCost.setTextColor(
                            ContextCompat.getColor(
                                this@BuyerOrderDetailsActivityIte2,
                                R.color.secondary_color
                            )
                        )
                        tvCurrency.setTextColor(
                            ContextCompat.getColor(
                                this@BuyerOrderDetailsActivityIte2,
                                R.color.ternary_color
                            )
                        )
                    }
                    binding.orderReceiptView.clOrderReceiptView.findViewById<LinearLayout>(ViewIds.llReceiptItems)
                        .addView(root)
                }

            }
            binding.orderReceiptView.clToggle.setOnClickListener { onReceiptToggle(it) }

        }.otherwise {
            binding.orderReceiptView.clOrderReceiptView.hide()
        }

        // The download card appears only when the receipt has a download URL. Its title, button
        // text and listeners are set each time.
        orderDetail.order?.details?.receipt?.downloadUrl.notNull {

            binding.receiptDownloadView.tvDownloadTitle.text =
                orderDetail.localization.screen?.paymentLabels?.receiptLabels?.downloadTitle
            binding.receiptDownloadView.btnDownload.text =
                orderDetail.localization.screen?.paymentLabels?.receiptLabels?.downloadButton

            binding.receiptDownloadView.btnDownload.setOnClickListener {
                onDownloadClick(it)
            }

            binding.receiptDownloadView.clToggle.setOnClickListener {
                onDownloadToggle(it)
            }
            binding.receiptDownloadView.clDownloadReceiptView.show()

        }.otherwise {
            binding.receiptDownloadView.clDownloadReceiptView.hide()
        }

        // A paid payment shows the paid icon and label. An unpaid payment, or a missing one, shows
        // the issued icon and label.
        orderDetail.order?.details?.payment.notNull {
            if (this.isPaid == true) {
                binding.orderReceiptView.tvBillStatus.text =
                    orderDetail.localization.screen?.paymentLabels?.receiptLabels?.billPaid
                binding.orderReceiptView.ivBillStatus.setImageResource(R.drawable.ic_bill_paid)
            } else {
                binding.orderReceiptView.ivBillStatus.setImageResource(R.drawable.ic_issue_bill)
                binding.orderReceiptView.tvBillStatus.text =
                    orderDetail.localization.screen?.paymentLabels?.receiptLabels?.billIssued
            }
        }.otherwise {
            binding.orderReceiptView.ivBillStatus.setImageResource(R.drawable.ic_issue_bill)
            binding.orderReceiptView.tvBillStatus.text =
                orderDetail.localization.screen?.paymentLabels?.receiptLabels?.billIssued
        }

    }

    // toggles receipt
    private fun onReceiptToggle(view: View) {
        // The receipt has two states: collapsed shows the summary group, and expanded hides the
        // summary and shows the detail section. The arrow and background change the same way as in
        // the item toggle.
        if (binding.orderReceiptView.clReceiptDetails.isVisible) {
            binding.orderReceiptView.orderReceiptGroup.show()
            binding.orderReceiptView.clReceiptDetails.hide()
            binding.orderReceiptView.ivArrow.scaleY = 1f
            binding.orderReceiptView.clOrderReceiptView.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )

        } else {
            binding.orderReceiptView.orderReceiptGroup.hide()
            binding.orderReceiptView.clReceiptDetails.show()
            binding.orderReceiptView.ivArrow.scaleY = (-1f)
            binding.orderReceiptView.clOrderReceiptView.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.light_gray_17
                )
            )
        }
    }

    // on download toggle
    private fun onDownloadToggle(view: View) {
        // Shows or hides the download details, flipping the arrow and background like the other
        // toggles.
        if (binding.receiptDownloadView.clDownloadDetails.isVisible) {
            binding.receiptDownloadView.clDownloadDetails.hide()
            binding.receiptDownloadView.ivArrow.scaleY = 1f
            binding.receiptDownloadView.clDownloadReceiptView.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )

        } else {
            binding.receiptDownloadView.clDownloadDetails.show()
            binding.receiptDownloadView.ivArrow.scaleY = (-1f)
            binding.receiptDownloadView.clDownloadReceiptView.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.light_gray_17
                )
            )
        }

    }

    // download receipt
    private fun onDownloadClick(view: View) {
        // Passes the receipt URL, or an empty string when it is missing, to objUtils.downloadFile.
        objUtils.downloadFile(
            orderDetail.order?.details?.receipt?.downloadUrl
                .orEmpty()
        )
    }

    // update order state view
    private fun updateOrderStateView() {
        binding.orderStateView.show()
        // Sets the localized state labels before the order detail, and the map check in
        // updateMapView reads this view afterwards.
        binding.orderStateView.setStates(
            orderDetail.localization.screen?.orderLabels?.orderStates
                ?: arrayListOf()
        )
        binding.orderStateView.setOrderDetail(orderDetail)
    }

    // update rating view
    private fun updateRatingView() {
        // Only delivered orders can show the rating panel; every other status hides it.
        if (getOrderStatus() == OrderStatus.DELIVERED) {
            // The panel is hidden only when both steps are done. Each step counts as done if it
            // was submitted on this screen or if the server already holds its rating.
            if (isReviewDone || orderDetail.order?.details?.reviews?.buyerReview?.rating != null) {
                if (isServiceReviewDone || orderDetail.order?.details?.reviews?.serviceReview?.rating != null) {
                    binding.layRatingContainer.hide()
                    return
                }
            }

            binding.layRatingContainer.show()
            // Builds the Order bean that both rating views read, using empty strings for missing
            // ids and pictures.
            val order = Order()
            order.iBuyerId = orderDetail.order?.details?.buyer?.id.orEmpty()
            order.iCourierId = orderDetail.order?.details?.courier?.id.orEmpty()
            order.vBuyerPic = orderDetail.order?.details?.buyer?.picture.orEmpty()
            order.vCourierPic = orderDetail.order?.details?.courier?.picture.orEmpty()
            order.iOrderId = orderId
            order.vShopName = orderDetail.order?.details?.shop?.name

            order.courierServiceRating = CourierServiceRating().apply {
                branchName = orderDetail.order?.details?.branch?.name
                hasSubmittedServiceReview = (orderDetail.order?.details?.reviews?.buyerReview?.rating != null)
                reviewHeader = orderDetail.localization.screen?.orderLabels?.reviewLabels?.header
            }

            // Clears the container so each call shows exactly one rating step.
            binding.layRatingContainer.removeAllViews()
            // Step one is the buyer review. Submitting it sets isReviewDone and re-runs this
            // method, which moves on to the service step. Dismissing it re-runs the check, which
            // rebuilds the same prompt while no rating exists.
            if ((!isReviewDone) && (orderDetail.order?.details?.reviews?.buyerReview?.rating) == null) {
                // The bonus/courier card is hidden while any rating step is on screen.
                if (::bonusAndCourierDetail.isInitialized) {
                    bonusAndCourierDetail.hide()
                }
                binding.layRatingContainer.addView(
                    getWriteReviewView(WriteRatingReviewBean.from(order),
                        false,
                        RatingSource.NONE,
                        true,
                        object : RatingListener {
                            override fun onSubmitted() {
                                isReviewDone = true
                                updateRatingView()
                            }

                            override fun onDismissed() {
                                updateRatingView()
                            }
                        })
                )
                return
            }
            // Reaching this point means the buyer review is done and the service review is not.
            if (!isServiceReviewDone) {
                if (::bonusAndCourierDetail.isInitialized) {
                    bonusAndCourierDetail.hide()
                }
                binding.layRatingContainer.addView(
                    getServiceRatingView(
                        order,
                        RatingSource.NONE,
                        object : RatingListener {
                            // Submitting or dismissing the service step hides the panel and brings
                            // back the bonus/courier card, without calling updateRatingView again.
                            override fun onSubmitted() {
                                isServiceReviewDone = true
                                binding.layRatingContainer.hide()
                                if (::bonusAndCourierDetail.isInitialized) {
                                    bonusAndCourierDetail.show()
                                }
                            }

                            override fun onDismissed() {
                                binding.layRatingContainer.hide()
                                if (::bonusAndCourierDetail.isInitialized) {
                                    bonusAndCourierDetail.show()
                                }
                            }
                        })
                )
            }

        } else {
            binding.layRatingContainer.hide()
        }

    }

    // back click event
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    // open full map attached with shared transition
    private fun openFullMap(view: View) {
        // Each pair links a view to its transition name. The full-map screen must use matching
        // names for the shared-element animation to connect them.
        val mapTransition = Pair.create<View, String?>(
            binding.layMapContainer,
            ViewCompat.getTransitionName(binding.layMapContainer)
        )
        val statusTransition = Pair.create<View, String?>(
            binding.orderStateView,
            ViewCompat.getTransitionName(binding.orderStateView)
        )
        val toolbarTransition = Pair.create<View, String?>(
            binding.clToolbar,
            ViewCompat.getTransitionName(binding.clToolbar)
        )
        val backTransition = Pair.create<View, String?>(
            binding.ivBack,
            ViewCompat.getTransitionName(binding.ivBack)
        )
        val bonusTransition = Pair.create<View, String?>(
            binding.bonusAndCourierView.clBonusView,
            ViewCompat.getTransitionName(binding.bonusAndCourierView.clBonusView)
        )

        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            mapTransition,
            statusTransition,
            toolbarTransition,
            backTransition,
            bonusTransition
        )

        // The result comes back through activityResultLauncher into onFullMapResult.
        activityResultLauncher.launch(
            BuyerFullMapActivity.createIntent(
                this,
                orderDetail
            ),
            options
        )
    }

    // handles order detail state
    private fun handleHelpState(state: ViewState<*>) {
        when (state) {
            is ViewState.Success -> {
                // The help and payment managers receive the new detail before the UI update,
                // because updateOrderDetailsUi may call orderPaymentManager.initPayment.
                orderDetail = state.data as OrderDetailQuery.Data
                orderHelpActionManager.setOrderDetail(orderDetail)
                orderPaymentManager.setPaymentDetail(
                    OrderPaymentDetail().mapTo(orderDetail)
                )
                updateOrderDetailsUi()
            }
            is ViewState.Error -> {
                // An error shows a message whose action closes this screen.
                showErrorWithAction(state.data as String) { finishActivity() }
            }
            is ViewState.Loading -> {
                showLoader(state.isLoading)
            }
        }
    }

    // finish order detail activity
    private fun finishActivity() {
        finish()
    }

    // handles last order state
    private fun handleLastOrderState(state: ViewState<*>) {
        // A last-order Success opens the reorder screen; loading states from this source are
        // ignored.
        when (state) {
            is ViewState.Success -> {
                lastOrderBean = state.data as LastOrderBean
                navigateToReorder(lastOrderBean)
            }
            is ViewState.Error -> {
                showError(state.data as String)
            }
        }
    }

    // init views
    private fun initViews() {
        // The managers are created before the observers. LiveData delivers values only once the
        // activity is started, so orderPaymentManager, created below, also exists before
        // handleHelpState can run.
        bonusAndCourierDetail = BonusAndCourierDetail(this, binding.bonusAndCourierView.clBonusView)
        orderHelpActionManager = OrderHelpActionManager(
            objUtils,
            binding.flHelp,
            viewModel
        )

        // Stores the current order id in a global constant that other code can read.
        Constants.CURRENT_ORDER_ID = orderId
        // The parcel is present only when the screen was started through createIntent.
        if (intent.hasExtra(Constants.EXTRAS_LAST_ORDER_BEAN)) {
            lastOrderBean =
                Parcels.unwrap(intent.getParcelableExtra(Constants.EXTRAS_LAST_ORDER_BEAN))
        }

        // Mirrors the back arrow in right-to-left layouts.
        if (objUtils.isRTL()) {
            binding.ivBack.scaleX = -1f
        }

        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.viewMapOverlay.setOnClickListener { openFullMap(it) }

        // view model
        viewModel.orderDetailState.observe(this) {
            handleHelpState(it)
        }
        viewModel.lastOrderState
            .observe(this) {
                handleLastOrderState(it)
            }
        orderPaymentManager = OrderPaymentManager(
            this,
            object : OrderPaymentManager.PaymentListener {
                override fun onPaymentInitiated(paymentHashBean: PaymentHashBean) {

                }

                // A successful payment reloads the order so the paid state shows.
                override fun onPaymentSuccess(paymentHashBean: PaymentHashBean) {
                    viewModel.loadOrderDetail()
                }

                override fun onPayButtonClicked(isPayButtonClickedOnce: Boolean) {

                }

                override fun onPaymentCancelled() {

                }

                override fun onPaymentFailed(errorMessage: String) {
                    showError(errorMessage)
                }

                override fun onPaymentPending(paymentHashBean: PaymentHashBean) {

                }

                override fun onLoadingStarted() {

                }

                override fun onLoadingFinished() {

                }

            }
        )
        // Gives the payment manager this screen's callback scheme string.
        orderPaymentManager.setCallbackScheme(getString(R.string.callback_scheme_new_buyer_order_detail_ite_2))
        // Starts the first load; the result reaches handleHelpState through orderDetailState.
        viewModel.loadOrderDetail()
    }

    // opens reorder screen for the last order
    private fun navigateToReorder(lastOrderBean: LastOrderBean) {
        // The analytics event is logged only when the launch intent asked for it.
        if (isReorderLogEnabled) {
            AnalyticsTracker.getInstance().logReorderEvent(isFromChatbot, objUtils.getUserId())
        }
        startActivity(ReorderActivity.createIntent(this, lastOrderBean))
        // Finishes this screen so Back from the reorder screen does not return here.
        finish()
    }

    // on back press
    override fun onBackPressed() {
        // When the screen was opened from a push notification, sends the "refresh_myorder"
        // broadcast before the normal back handling.
        if (getString(R.string.lbl_push_notification).equals(
                callFrom,
                ignoreCase = true
            )
        ) {
            objUtils.sendBroadcast("refresh_myorder")
        }

        super.onBackPressed()
    }

    // on create
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a global visibility flag that onPause clears and onResume sets again.
        Constants.IS_ORDER_DETAIL_VISIBLE = true

        initViews()
    }

    // on destroy
    override fun onDestroy() {
        super.onDestroy()
        // Guards release() in case the activity is destroyed before initViews creates the manager.
        if (::orderPaymentManager.isInitialized) {
            orderPaymentManager.release()
        }
    }

    // on new intent
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Forwards new intents to the payment manager once it exists.
        if (::orderPaymentManager.isInitialized) {
            orderPaymentManager.onNewIntent(intent)
        }
    }

    // on pause
    override fun onPause() {
        super.onPause()
        Constants.IS_ORDER_DETAIL_VISIBLE = false
    }

    // on resume
    override fun onResume() {
        super.onResume()
        Constants.IS_ORDER_DETAIL_VISIBLE = true
    }

    // refreshes bonus detail and reloads the order
    override fun onRefresh() {
        // Refreshes the bonus/courier card, then reloads the order.
        bonusAndCourierDetail.refresh()
        viewModel.loadOrderDetail()
    }

    // returns required receivers
    override fun getBroadcastActions(): Array<String> {
        // These actions must match the cases handled in onBroadcastReceived.
        return arrayOf(
            "broadcast_internet_on_off",
            "refresh_chat_screen",
            "chat_message",
            "bill_issued",
            "refresh_chat_list"
        )
    }

    // method to process receiver
    override fun onBroadcastReceived(intent: Intent) {
        when (intent.action) {
            "broadcast_internet_on_off" -> {
                // A pending payment resumes only when the network is back, the static pending flag
                // is set and this activity is running.
                if (objUtils.isNetworkAvailable() && OrderPaymentManager.hasPendingPayment) {
                    // process pending payment once network is available
                    val isOrderDetailActivityVisible =
                        objUtils.isActivityRunning(BuyerOrderDetailsActivityIte2::class.java)
                    if (isOrderDetailActivityVisible) {
                        orderPaymentManager.processPendingPayment()
                    }
                }
            }
            "refresh_chat_screen",
            "chat_message",
            "refresh_chat_list",
            "bill_issued" -> {
                // Chat and bill events reload the order, passing true to loadOrderDetail.
                viewModel.loadOrderDetail(true)
            }
        }
    }

    // updating order details
    private fun updateOrderDetailsUi() {
        binding.flHelp.show()

        // Loads the shop logo with a placeholder and a circle crop.
        ImageLoader
            .forView(binding.ivShopIcon)
            .load(orderDetail.order?.details?.shop?.logo)
            .withPlaceholder()
            .transform(ImageTransformation.Type.CIRCLE_CROP)
            .build()
            .display()
        binding.tvShopName.text = orderDetail.order?.details?.shop?.name
        // Uses the localized help label, or the bundled string when it is missing.
        binding.tvHelp.text =
            orderDetail.localization.screen?.orderLabels?.helpLabel
                ?: getString(R.string.lbl_help)

        // Order matters: the state view must be updated before the map, because updateMapView
        // reads it.
        updateOrderStateView()
        updateMapView()
        updateBonusAndCourierView()
        updateOrderItemsView()
        updateReceiptView()
        updateRatingView()
        updatePaidStatus()

        // Payment starts automatically only when payment data exists, the status is OFFER_PENDING,
        // SUBMITTED or AUTO_ACCEPTED, and the payment is pending. This check runs again on every
        // reload.
        orderDetail.order?.details?.payment.notNull {

            val status = orderDetail.order?.status
            if (status ==
                OrderStatus.OFFER_PENDING
                || status == OrderStatus.SUBMITTED
                || status == OrderStatus.AUTO_ACCEPTED
            ) {
                if (orderDetail.order?.details?.payment?.isPending == true) {
                    orderPaymentManager.initPayment(
                        false
                    )
                }
            }
        }
    }

    // on full map result callback
    private fun onFullMapResult(result: ActivityResult) {
        val gson = Gson()
        // Expects the result intent to carry the order detail as JSON under EXTRAS_ORDER_DETAIL.
        orderDetail = gson.fromJson(
            result.data!!.getStringExtra(Constants.EXTRAS_ORDER_DETAIL),
            OrderDetailQuery.Data::class.java
        )
        // Only the help manager receives the returned detail here, and the whole UI is then
        // redrawn from it.
        orderHelpActionManager.setOrderDetail(orderDetail)
        updateOrderDetailsUi()

        // The map is usually ready by now, so the markers are redrawn directly instead of waiting
        // for a provider callback.
        onMapReadyCallback()

    }

    companion object Companion {
        /**
         * Builds the launch intent from an active-order item, converting its unread count to an
         * Int extra.
         */
        fun createIntentForActiveOrder(
            context: Context?,
            item: MyOrdersActive,
            screenFrom: Int,
        ): Intent {
            return Intent(context, BuyerOrderDetailsActivityIte2::class.java).apply {
                putExtra(Constants.EXTRAS_ORDER_ID, item.iOrderId)
                putExtra(Constants.EXTRAS_SHOP_NAME, item.vShopName)
                putExtra(Constants.EXTRAS_SCREEN_FROM, screenFrom)
                putExtra(
                    Constants.EXTRAS_UNREAD_COUNT,
                    item.unread.toInt()
                )
            }
        }

        /**
         * Builds the intent for a last order, including the parcel that initViews unwraps and the
         * two reorder analytics flags.
         */
        fun createIntent(
            context: Context?,
            item: LastOrderBean,
            isFromChatbot: Boolean,
            isReorderLogEnable: Boolean,
        ): Intent {
            return Intent(context, BuyerOrderDetailsActivityIte2::class.java).apply {
                putExtra(Constants.EXTRAS_ORDER_ID, item.id.toString())
                putExtra(Constants.EXTRAS_SHOP_NAME, item.shop.vName)
                putExtra(Constants.EXTRAS_IS_FROM_CHATBOT, isFromChatbot)
                putExtra(Constants.EXTRAS_LOG_REORDER_EVENT, isReorderLogEnable)
                putExtra(Constants.EXTRAS_LAST_ORDER_BEAN, Parcels.wrap(item))
            }
        }
    }

    // places the shop and drop-off markers on the map
    override fun onMapReadyCallback() {
        // A missing shop latitude or longitude defaults to 0.0.
        val shopLatLng = LatLng(
            orderDetail.order?.details?.shop
                ?.location?.latitude ?: 0.0, orderDetail.order?.details?.shop
                ?.location?.longitude ?: 0.0
        )
        // fixed drop-off point
        val dropOffLatLng = LatLng(23.02129, 72.469429)
        // Index 0 holds the shop and index 1 the drop-off. The marker calls and zoomToFit depend
        // on this order.
        val markerList = arrayListOf<LatLng>().apply {
            add(shopLatLng)
            add(dropOffLatLng)
        }

        // The logo is resized to the dp_22 dimension, in pixels, for both width and height.
        val imageSize = resources.getDimensionPixelSize(R.dimen.dp_22)
        ImageLoader
            .forContext(this)
            .load(orderDetail.order?.details?.shop?.logo)
            .resize(ImageOptions.Size(imageSize, imageSize))
            .transform(ImageTransformation.Type.CIRCLE_CROP)
            .into(object : CustomTarget<Bitmap>() {
                // The shop marker is added only after the bitmap loads, so it can appear after the
                // drop-off marker; if the load fails, no shop marker is added.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    mapProvider.addBitmapMarker(
                        resource,
                        markerList[0].latitude,
                        markerList[0].longitude,
                        null,
                        null,
                        false,
                        null
                    )
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
            .build()
            .loadBitmap()

        // The drop-off marker uses a drawable resource and is added at once.
        mapProvider.addResourceMarker(
            R.drawable.ic_buyer_dropoff,
            markerList[1].latitude,
            markerList[1].longitude,
            null,
            null,
            false,
            null
        )
        // Fits both markers in view with a padding of 16 dp converted to pixels, passing 200 as
        // the third argument.
        mapProvider.zoomToFit(
            markerList,
            objUtils.dpToPx(16F),
            200
        )
    }

    // show loader
    private fun showLoader(isLoaderNeedToBeShown: Boolean) {
        if (isLoaderNeedToBeShown) {
            // While loading, the data group is made invisible rather than hidden, and the loader
            // is shown.
            binding.groupData.invisible()
            binding.loaderView.show()
        } else {
            binding.loaderView.hide()
            binding.groupData.show()
        }
    }

    // update paid status
    private fun updatePaidStatus() {
        // A paid order shows the paid badge with its localized label.
        val isPaid = orderDetail.order?.details?.payment?.isPaid == true
        if (isPaid) {
            binding.llPaid.show()
            binding.tvPaid.text = orderDetail.localization.screen?.paymentLabels?.paidLabel.orEmpty()
        } else {
            // An unpaid order with an issued bill hides the badge; when neither is true, the
            // badge's visibility is left unchanged.
            val isAvailable = orderDetail.order?.details?.payment?.isBillIssued == true
            if (isAvailable) {
                binding.llPaid.hide()
                val billPaymentStatus = orderDetail.order?.details?.payment?.billPaymentStatus
            }

        }
    }

}
