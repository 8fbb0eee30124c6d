package com.prilaria.order.buyer

import app.adapter.OrderListSection
import adapter.OrderListener
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import audio.AudioFocusManager
import app.graphql.BaseBindingActivity2
import app.graphql.BuyerOrderDetailQuery
import com.prilaria.R
import com.prilaria.bean.LastOrderBean
import com.prilaria.bean.Order
import com.prilaria.bean.PaymentHashBean
import com.prilaria.bean.order.OrderRatingInfo
import com.prilaria.chat.ChatHelper
import com.prilaria.chat.bonus.CourierBonusBottomSheet.BonusListener
import com.prilaria.chat.rejectoffer.RejectOfferReasonBottomSheet
import com.prilaria.chat.rejectoffer.RejectOfferReasonBottomSheet.RejectListener
import com.prilaria.utils.AppPrefs
import app.common.AppConstants
import app.common.Utils
import app.common.dpToPx
import common.setTextDirectionByLocale
import app.binding.BuyerOrderDetailBinding
import app.extensions.hide
import app.extensions.notNull
import app.extensions.show
import app.chat.BuyerOfferAcceptManager
import offer.CourierAssignmentViewManager
import app.analytics2.TrackingCallbacks
import orderdetails.trackContactCourierSelected
import orderdetails.trackMapViewClick
import app.graphql.input.TransactionStatus

// Part 7 of 8 of the buyer order details screen. Members used here without a
// declaration are declared in the other parts.
class BuyerOrderDetailsActivity : BaseBindingActivity2<BuyerOrderDetailBinding>(), BonusListener,
    RejectListener {

    // region Core
    override val binding: BuyerOrderDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        BuyerOrderDetailBinding.inflate(layoutInflater)
    }

    private lateinit var orderDetail: BuyerOrderDetailQuery.OrderDetail

    private lateinit var lastOrderBean: LastOrderBean

    private lateinit var buyerOfferAcceptManagerNew: BuyerOfferAcceptManager
    // endregion

    // region Managers & State
    private lateinit var orderPaymentManager: OrderPaymentManager

    private lateinit var bonusAndCourierDetail: BuyerCourierPanel

    private lateinit var courierAssignmentViewManager: CourierAssignmentViewManager

    private lateinit var helpManager: BuyerOrderHelpController

    private var chatManager: ChatHelper? = null

    private var isOrderRefreshing = false

    private var isBonusShown = false

    private var cachedHeight: Int = 0

    private var isAmountHeaderShown = false

    private var isMapOpened = false
    // endregion

    // region Launchers
    private val mapLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
    }
    // endregion

    // region Helpers
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val totalHeight = binding.root.rootView.height
        val inputPanel = binding.root.height
        // Treats a gap of more than 200 px between the window's root view and this layout as the
        // soft keyboard, but only while the chat input has focus, so other layout changes do not
        // collapse the panel.
        val isKeyboardOnScreen = totalHeight - inputPanel > 200 && chatManager?.isFocused == true

        if (isKeyboardOnScreen) {
            // Collapsing only when needed keeps repeated layout passes from restarting the
            // collapse animation on every frame while the keyboard stays open.
            if (isCollapseNeeded()) {
                animateCollapse()
            }
        }
    }
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Global flag read elsewhere to know this screen is in front; it is set here and cleared
        // in onPause, so it only holds while the activity is visible.
        AppConstants.isOrderDetailsOpen = true
        setupViews()
    }

    override fun onPause() {
        super.onPause()
        // Marks the order as refreshing once the screen leaves the foreground.
        isOrderRefreshing = true
        AppConstants.isOrderDetailsOpen = false
        // Stops showing the buyer as typing once the screen is no longer visible, before the chat
        // helper handles its own back state.
        chatManager?.updateTypingIndicator(false)
        chatManager?.handleBackPress()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The payment manager is only assigned in setupViews, so this guard avoids an
        // UninitializedPropertyAccessException if the activity is destroyed before setup finished.
        if (::orderPaymentManager.isInitialized) {
            orderPaymentManager.release()
        }
        // Releases audio focus so other apps can resume playback after this screen is gone.
        AudioFocusManager.abandonFocus()
        chatManager?.cancelAllTimers()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Same guard as in onDestroy: a new intent can arrive before setupViews has created the
        // payment manager.
        if (::orderPaymentManager.isInitialized) {
            // Hands the new intent to the payment manager, which can be used for callbacks
            // delivered through the callback scheme set in setupViews.
            orderPaymentManager.handleNewIntent(intent)
        }
    }

    override fun onBackPressed() {
        // The order list is asked to refresh when the screen was opened from a push notification
        // (compared case-insensitively) or when the order id passes Utils.containsOrderId.
        if (getString(R.string.lbl_push_notification).equals(getOriginScreen(), true) ||
            Utils.containsOrderId(getOrderIdentifier())
        ) {
            objUtils.broadcast("refresh_myorder")
        }
        super.onBackPressed()
    }

    override fun onRejectReasonSelected(rejectType: RejectOfferReasonBottomSheet.RejectType) {
        // A reason with no action code is sent as an empty string rather than null.
        viewModel.rejectOffer(rejectType.reason.actionCode ?: "")
    }
    // endregion

    // region Setup
    override fun getBroadcastActions(): Array<String> {
        // Broadcasts this screen listens to; all of them relate to connectivity, chat or bill
        // events.
        return arrayOf(
            "broadcast_internet_on_off",
            "refresh_chat_screen",
            "chat_message",
            "bill_issued",
            "refresh_chat_list",
            "Message_got",
            "recipt_got",
            "seen_msg",
            "broadcast_chatstatus"
        )
    }

    private fun setupViews() {
        binding.common.tvCancel.setTextDirectionByLocale()

        applyLayoutPadding()

        // The returned value is not kept; the order id used below comes from getOrderIdentifier().
        intent.getStringExtra(AppConstants.orderIdKey)

        // Bonus and courier detail
        bonusAndCourierDetail = BuyerCourierPanel(this, binding.bonusContainer.clBonusView)
        bonusAndCourierDetail.setLocationListener(object : TrackingCallbacks {
            override fun onHide() {
                openFullMap()
            }

            override fun onTap() {
                // Tapping the panel expands it instead of dialing, so the call permission flag is
                // reset first.
                setCallPhonePermitted(false)
                expandBonusView(500L)
            }

            override fun onDismiss() {
                trackContactCourierSelected(orderDetail)
                if (orderDetail.order?.details?.courier?.phone != null) {
                    // Permission is requested only when the courier has a phone number; without
                    // one the tap is only tracked.
                    callPhoneLauncher.launch(Manifest.permission.CALL_PHONE)
                }
            }
        })

        // offer actionListener
        buyerOfferAcceptManagerNew = BuyerOfferAcceptManager(this, binding.offerContainer.flOfferView)
        buyerOfferAcceptManagerNew.setActionListener(object :
            BuyerOfferAcceptManager.OfferActionListener {
            override fun onCompleted() {
                // Forces a fresh fetch so the screen reflects the accepted or rejected offer.
                viewModel.fetchOrderDetails(true)
            }
        })

        //CourierAssignmentViewManager
        courierAssignmentViewManager =
            CourierAssignmentViewManager(this, binding.courierOfferContainer.clCourierAssignment)
        courierAssignmentViewManager.setAssignmentListener(object :
            CourierAssignmentViewManager.CourierAssignmentListener {
            override fun onCompleted() {
                viewModel.fetchOrderDetails(true)
            }
        })
        courierAssignmentViewManager.setViewModel(viewModel)

        // Help manager options
        helpManager = BuyerOrderHelpController(
            objUtils,
            binding.common.flHelp,
            viewModel,
            "order_details",
            getIntercomHelper()
        )

        //Order Help listeners
        helpManager.setOrderHelpListener(object : BuyerOrderHelpController.BuyerOrderHelpListener {
            override fun onOrderCancelled(isOrderCancelled: Boolean) {
                if (isOrderCancelled) {
                    // A cancelled order has no offer left to reject, so the reject sheet is
                    // dismissed; otherwise it is reset for reuse.
                    buyerOfferAcceptManagerNew.dismissRejectSheet()
                } else {
                    buyerOfferAcceptManagerNew.resetRejectSheet()
                }
            }

            override fun onDismissed() {
                refreshOrderDetails()
            }

        })

        // Listens on the keyboard handler view so every layout change re-checks keyboard
        // visibility.
        binding.keyboardHandler.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        AppConstants.OPENED_ORDERID = getOrderIdentifier()

        if (intent.hasExtra(AppConstants.lastOrderBeanKey)) {
            // Anything that is not a LastOrderBean is ignored, leaving lastOrderBean
            // uninitialized; onSecondaryButtonClick checks for that case.
            val bean = intent.getParcelableExtra<Parcelable>(AppConstants.lastOrderBeanKey) as? LastOrderBean
            if (bean != null) {
                lastOrderBean = bean
            }
        }

        if (AppPrefs.isArabic) {
            // Mirrors the back arrow horizontally so it points the right way in a right-to-left
            // layout.
            binding.common.ivBack.scaleX = -1f
        }

        observeViewModel()

        binding.common.ivBack.setOnClickListener { onBackClicked(it) }

        // Observers are registered before loadOrderDetails at the end of setupViews, so the first
        // result is delivered.
        viewModel.orderDetails.observe(this) { state -> handleOrderDetailState(state) }
        viewModel.lastOrderResult.observe(this) { state -> handleLastOrderState(state) }

        // region PaymentListener
        orderPaymentManager = OrderPaymentManager(
            this,
            object : OrderPaymentManager.PaymentListener {
                override fun onPaymentSuccess(paymentHashBean: PaymentHashBean) {
                    // After a successful payment the loader keeps spinning and the order is marked
                    // pending until the refetched details report the final status.
                    binding.paymentInfo.paymentLoader.setLoading()
                    setPaymentPending(true)
                    // Lets the amount header be shown again once the refetched details arrive.
                    isAmountHeaderShown = false
                    viewModel.fetchOrderDetails(true)
                }

                override fun onPaymentError(errorMessage: String, errorCode: Int, apiName: String?) {
                    showErrorDialog(errorMessage)
                }

                override fun onLoadingChanged(isLoading: Boolean) {
                    if (isLoading) {
                        binding.paymentInfo.paymentLoader.setLoading()
                    } else {
                        isAmountHeaderShown = false
                        binding.paymentInfo.paymentLoader.cancelAnimation()
                    }

                }

                override fun onRetry() {
                }

                override fun onAsyncPaymentHash(paymentHashBean: PaymentHashBean) {
                }

                override fun onDismiss() {
                }

                override fun onPaymentHashReady(paymentHashBean: PaymentHashBean) {
                }
            }
        )

        orderPaymentManager.apply {
            setScreenType("order_details")
            setScreenName("order_details")
        }
        //endregion

        // region ActionListener
        binding.secondaryBtnPayment.setButtonBackgroundColor(
            ContextCompat.getColor(this, R.color.secondary_action)
        )

        binding.secondaryBtnPayment.setOnClickListener {
            onSecondaryButtonClick(it)
        }

        binding.paymentInfo.paymentLoader.setButtonBackgroundColor(
            ContextCompat.getColor(this, R.color.primary_action)
        )

        binding.paymentInfo.paymentLoader.setOnClickListener {
            onPrimaryButtonClick(it)
        }

        binding.btnConfirm.setOnClickListener {
            onSubmitClicked(it)
        }
        //endregion

        val callback = getString(R.string.callback_scheme_new_buyer_order_detail)
        // The scheme is set after the payment manager and its listener exist, and before the first
        // load starts.
        orderPaymentManager.setCallbackScheme(callback)

        viewModel.loadOrderDetails()
    }

    private fun applyLayoutPadding() {
        binding.deliveryInfo.deliveryLocation.setPadding(16f.dpToPx(), 0, 16f.dpToPx(), 0)
        binding.deliveryInfo.deliveryLocationGuideline.setGuidelineBegin(16f.dpToPx())
        binding.deliveryInfo.layoutUserLocation.setGuidelineEnd(16f.dpToPx())
        binding.bonusContainer.totalCostGuideline.setGuidelineEnd(16f.dpToPx())
        binding.bonusContainer.totalCostGuideline.setGuidelineEnd(16f.dpToPx())
        binding.paymentInfo.priceDetailContainer.setPadding(16f.dpToPx(), 0, 16f.dpToPx(), 0)
        binding.paymentInfo.deliveryFeeGuideline.setGuidelineBegin(16f.dpToPx())
        binding.paymentInfo.paymentInfoGuideline.setGuidelineEnd(16f.dpToPx())
        binding.paymentInfo.backgroundPaymentInfo.setPadding(0, 0, 0, 16f.dpToPx())
        binding.courierContainer.ivUnreadChatBubble.setPadding(16f.dpToPx(), 0, 16f.dpToPx(), 0)
        binding.courierContainer.parentConstraintLayout.setPadding(0, 0, 0, 16f.dpToPx())
        binding.deliveryInfo.detailsContainer.setPadding(0, 8f.dpToPx(), 0, 16f.dpToPx())
        binding.deliveryInfo.dividerBottom.hide()
        binding.deliveryInfo.divider.hide()
        binding.courierContainer.ivUnreadChatBubblePointer.setImageResource(R.drawable.ic_arrow_menu_down_large)
        binding.paymentInfo.ivDownArrowPaymentInfo.setImageResource(R.drawable.ic_arrow_menu_down_large)
        binding.deliveryInfo.ivDownArrowDeliveryLocation.setImageResource(R.drawable.ic_arrow_menu_down_large)
        binding.courierContainer.ivUnreadChatBubblePointer.setImageResource(R.drawable.ic_arrow_menu_down_large)
        binding.courierContainer.ivUnreadChatBubblePointer.setImageResource(R.drawable.ic_arrow_menu_down_large)
        binding.deliveryInfo.constraintLayoutViewBonusCost.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.foreground_color_1
            )
        )
        binding.deliveryInfo.bonus.setTextColor(ContextCompat.getColor(this, R.color.ternary_color))
        binding.deliveryInfo.bonus.setPadding(0, 0, 0, 12f.dpToPx())
        binding.deliveryInfo.bonus.typeface = AppConstants.sansSerifTypeface
    }
    // endregion

    // region Amount & Payment

    private fun onSecondaryButtonClick(view: View) {
        if (!objUtils.isClickAllowed()) return
        if (::lastOrderBean.isInitialized) {
            openLastOrder(lastOrderBean, false)
        } else {
            viewModel.fetchInactiveOrders(this)
        }
    }

    private fun onPrimaryButtonClick(view: View) {
        if (!objUtils.isClickAllowed()) return
        // Waits 500 ms when the panel first has to collapse, so the amount header is bound after
        // the collapse animation; with nothing to collapse it is bound at once.
        val delay = if (isCollapseNeeded()) 500 else 0
        refreshHelpView()
        objUtils.postDelayed(delay) { bindAmountHeader() }
    }

    fun refreshHelpView() {
        if (isCollapseNeeded()) {
            animateCollapse()
        }
    }

    fun openFullMap() {
        trackMapViewClick(orderDetail)
        // Flag set just before launching the map screen.
        isMapOpened = true
        val intent = BuyerFullMapActivity.createIntent(this, orderDetail)

        mapLauncher.launch(intent)
    }

    private fun showCourierRating(order: Order) {
        bonusAndCourierDetail.hide()
        // A zero duration hides the bonus view instantly so it does not animate under the rating
        // view.
        collapseBonusView(0L)

        binding.layRatingContainerCourier.show()

        binding.layRatingContainerCourier.addView(
            createRatingView(
                OrderRatingInfo.getInstance(order), OrderListSection.NONE, object : OrderListener {
                    override fun onRatingGiven(rating: Float) {
                        viewModel.submitOrderRating(rating)
                    }

                    override fun onRatingChanged() = Unit

                    override fun onDismiss() {
                        viewModel.fetchOrderDetails(true)
                    }
                }
            )
        )

        // Height stays 0 until the view has been laid out, so the cached value is only updated
        // from a real measurement and a previous value is kept otherwise.
        if (binding.layRatingContainerCourier.height != 0) {
            cachedHeight = binding.layRatingContainerCourier.height
        }
    }
    // endregion

    // region Bill Section
    fun bindDeliveryLocation() {
        // Total cost text is only set when the order has a bill; without one the existing text is
        // left unchanged.
        notNull(orderDetail.order?.details?.bill) {
            setTotalCostText(this)
        }
    }

    // Shows the paid bill text when cash payment is allowed, else the issued bill text
    private fun bindBillStatus(paymentInfo: BuyerOrderDetailQuery.PaymentInfo) {
        // The paid text is shown whenever cash payment is allowed, regardless of the paymentInfo
        // argument.
        if (isCashPaymentAllowed()) {
            binding.paymentInfo.issueBill.text = orderDetail.billing.bill?.status?.texts?.paidText
            binding.paymentInfo.ivBillStatus.setImageResource(R.drawable.ic_bill_paid)
        } else {
            binding.paymentInfo.ivBillStatus.setImageResource(R.drawable.ic_issue_bill)
            binding.paymentInfo.issueBill.text = orderDetail.billing.bill?.status?.texts?.issuedText
        }
    }

    private fun bindIssuedBill(paymentInfo: BuyerOrderDetailQuery.PaymentInfo) {
        binding.paymentInfo.ivBillStatus.setImageResource(R.drawable.ic_issue_bill)
        binding.paymentInfo.issueBill.text = orderDetail.billing.bill?.status?.texts?.issuedText
    }

    private fun bindPaymentStatus() {
        // Paid wins over pending; when neither flag is true the loader and texts are left
        // unchanged and only the button layout and banner are refreshed.
        if (orderDetail.order?.details?.payment?.isPaid == true) {
            binding.paymentInfo.paymentLoader.cancelAnimation()
            binding.paymentInfo.tvPaymentDone.text =
                orderDetail.billing.bill?.status?.paymentDoneText ?: ""
        } else if (orderDetail.order?.details?.payment?.isPending == true) {
            binding.paymentInfo.llAfterPaymentDone.hide()
            // Keep the loader running while the transaction is still processing
            if (orderDetail.order?.details?.payment?.status == TransactionStatus.PROCESSING) {
                binding.paymentInfo.paymentLoader.setLoading()
            } else {
                binding.paymentInfo.paymentLoader.cancelAnimation()
            }
        }
        updateButtonLayout()
        updateBannerImage()
    }
    // endregion

    // region Bottom Flows

    fun getChatManager(): ChatHelper? {
        return chatManager
    }
    // endregion
}
