/*
 * Shows one buyer order and keeps it current: setupViews wires the courier panel and the offer,
 * courier-assignment, help and payment helpers, then asks BuyerOrderDetailViewModel for the order.
 * Each Success is stored in orderDetail and drives bindOrderScreen, or the paid-state animation
 * after a payment, followed by the chat setup and the item-rejection dialog. Helper callbacks,
 * broadcasts, activity results and onResume mostly respond by calling fetchOrderDetails(true)
 * again, so the screen is rebuilt from each fresh response rather than patched. Collapse and
 * expand of the order state area are steered by numeric view tags, animatedHeight, cachedHeight
 * and the isAnimating and isExpanded flags, with follow-up steps posted through objUtils.
 */
package com.prilaria.order.buyer

import androidx.lifecycle.ViewModel
import app.places.CreateIntercomConversationUseCase
import adapter.OrderListener
import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.adapter.OrderListSection
import app.adapter.OrderNavigationTarget
import app.analytics.Analytics
import app.analytics2.BuyerOrderDetailViewModel
import app.analytics2.trackOrderTrackingLoaded
import app.analytics2.TrackingCallbacks
import app.analytics2.trackServiceRatedOrderDetails
import app.binding.BuyerOrderDetailBinding
import app.binding.RowBuyerOrderItemsBinding
import app.chat.BuyerOfferAcceptManager
import app.common.AppConstants
import app.common.ImageLoader
import app.common.Logger
import app.common.PaymentCardIconHelper.ImageCropType
import app.common.Utils
import app.common.ViewSizeHelper
import app.common.ViewUtils
import app.common.dpToPx
import app.dialog.ConfirmListener
import app.dialog.ConfirmationDialog
import app.dialog.DialogUtils
import app.extensions.hide
import app.extensions.ifNull
import app.extensions.invisible
import app.extensions.notNull
import app.extensions.setVisible
import app.extensions.show
import app.graphql.BaseBindingActivity2
import app.graphql.BuyerOrderDetailQuery
import app.graphql.input.OrderStatus
import app.graphql.input.OrderStatus2
import app.graphql.input.TransactionStatus
import app.payment.PaymentMethod
import app.rating.RatingSource
import app.extensions.gone
import audio.AudioFocusManager
import app.binding.ReceiptItemsBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.RatingViewHost.RatingListener
import com.prilaria.bean.CTAnalyticsData
import com.prilaria.bean.CourierServiceRating
import com.prilaria.bean.LastOrderBean
import com.prilaria.bean.MainCategory
import com.prilaria.bean.MyOrdersActive
import com.prilaria.bean.Order
import com.prilaria.bean.OrderPaymentDetail
import com.prilaria.bean.PaymentHashBean
import com.prilaria.bean.RatingReasonBean
import com.prilaria.bean.ReorderAvailability
import com.prilaria.bean.ServiceType
import com.prilaria.bean.order.OrderRatingInfo
import com.prilaria.chat.ChatHelper
import com.prilaria.chat.ViewPhotoFullActivity
import com.prilaria.chat.bonus.CourierBonusBottomSheet
import com.prilaria.chat.bonus.CourierBonusBottomSheet.BonusListener
import com.prilaria.chat.rejectoffer.RejectOfferReasonBottomSheet
import com.prilaria.chat.rejectoffer.RejectOfferReasonBottomSheet.RejectListener
import com.prilaria.createorder.ImageListAdapter
import com.prilaria.location.LocationRequestData
import com.prilaria.location.SelectLocationActivity
import com.prilaria.newBean.SubmitRatingBean
import com.prilaria.newBean.WriteRatingReviewBean
import network.ApiClient
import com.prilaria.order.reorder.ReOrderBundleData
import com.prilaria.order.reorder.ReorderActivity
import com.prilaria.support.IntercomHelper
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.AppUtils
import com.prilaria.utils.TakeImages
import com.prilaria.utils.currency.CurrencyFormatter
import app.common.parseColorOr
import app.extensions.setStrikeThrough
import featureflags.FeatureFlags
import kotlinx.coroutines.launch
import listeners.ItemClickListener
import app.chat.CourierAssignmentViewManager
import app.analytics2.trackContactCourierSelected
import app.analytics2.trackMapViewClick
import resource.Resource
import app.extensions.setVisibleIf

/**
 * Implements the bonus and reject bottom-sheet listeners so those sheets report back here:
 * onBonusSent refreshes the courier and offer panels, and onRejected turns the chosen reason into
 * a view-model action.
 */
class BuyerOrderDetailsActivity :
    BaseBindingActivity2<BuyerOrderDetailBinding>(),
    CourierBonusBottomSheet.BonusListener,
    RejectOfferReasonBottomSheet.RejectListener {
    /**
     * Created in setupViews over bonusAndCourierBinding. Its TrackingCallbacks open the full map,
     * run the bonus-view animation or start the courier call flow.
     */
    internal lateinit var bonusAndCourierDetail: BuyerCourierPanel
    /**
     * Created in setupViews over pendingOfferBinding. It is rebound with every order in
     * bindOrderDetail and initialized again after each successful load, and its completion
     * callback triggers a refetch.
     */
    private lateinit var buyerOfferAcceptManagerNew: BuyerOfferAcceptManager
    private var orderStateViewManager: BuyerOrderStateIndicatorView? = null
    /**
     * Created near the end of setupViews. onDestroy and onNewIntent check isInitialized before
     * touching it, and each successful load hands it a fresh OrderPaymentDetail and order type.
     */
    private lateinit var orderPaymentManager: OrderPaymentManager
    /**
     * Holds the latest order response, replaced on each Success in handleOrderDetailState and by
     * onOrderDetailEdited. Whether it is already initialized is how handleOrderDetailState
     * recognises the first load, and how onResume and the Message_got broadcast decide to fetch.
     */
    private lateinit var orderDetail: BuyerOrderDetailQuery.Data
    /**
     * Built in setupViews on the toolbar help frame; it receives each loaded order so its help
     * options follow the current state.
     */
    private lateinit var orderHelpActionManager: BuyerOrderHelpController

    private var isOrderCancelled: Boolean = false
    /**
     * Set to false when the courier panel is tapped. While true, showRatingSections neither opens
     * rating forms nor expands the payment section, and the courier arrow shows only if the
     * courier rating is also missing.
     */
    private var isCallPhonePermitted: Boolean = false
    /**
     * Set when the buyer closes the courier rating card. From then on animateBonusView does
     * nothing and showRatingSections goes straight to the service rating form.
     */
    private var isCourierRatingSkipped: Boolean = false
    /**
     * Becomes true the first time showRatingSections or a submitted service rating expands the
     * payment section, so later rebinds do not replay that animation.
     */
    private var isExpanded = false
    private lateinit var lastOrderBean: LastOrderBean
    private var chatManager: ChatHelper? = null
    /**
     * Distance the bottom area was collapsed by: animateBottomBar sets it and animateOrderStateOut
     * adds to it. The expand path of animateCourierRatingIn then animates a height from 0 back up
     * to this value.
     */
    private var animatedHeight: Int = 0
    private var contentHeight: Int = 0
    /**
     * Set in onPause so onResume refetches. It is cleared by every successful load and by the
     * delayed step of the chat image picker, which keeps the return from the picker from
     * triggering a refetch.
     */
    private var isOrderRefreshing = false
    /**
     * Set by onPaymentSuccess so the next load result plays animatePaymentDone instead of
     * bindOrderScreen; cleared 500 ms after the slide in animateOrderStateOut ends.
     */
    private var isPaymentCompleted = false
    /**
     * Guards animatePaymentDone against a second run while its animations play; it is reset
     * together with isPaymentCompleted.
     */
    private var isBonusShown = false
    /**
     * Last non-zero measured height of the courier rating container, kept because an unmeasured
     * view reports 0; animateBonusView animates towards it.
     */
    internal var cachedHeight = 0
    /**
     * Set by animateCourierRatingIn and cleared when its expand slide ends or, on the collapse
     * path, 70% into animateBottomBar. While it is set, further calls are dropped.
     */
    private var isAnimating = false
    /**
     * Set by bindAmountHeader after the pay button is tapped, and cleared when payment loading
     * stops or succeeds. While true, isBusy blocks animateCourierRatingIn and bindPaymentSection
     * keeps the amount header visible.
     */
    private var isAmountHeaderShown = false
    private var imageAdapter: ImageListAdapter? = null
    private var isViewReady = false
    /**
     * Only built when the item-rejection dialog is shown, hence the isInitialized check in
     * openReorderScreen.
     */
    private lateinit var alertDialogHelper: ConfirmationDialog
    private var alertDialog: Dialog? = null

    /**
     * Inflated on first use and returned by getBinding, so every binding access in this class
     * shares one view tree.
     */
    private val viewBinding: BuyerOrderDetailBinding by lazy {
        BuyerOrderDetailBinding.inflate(layoutInflater)
    }

    private val supportHelper: IntercomHelper by lazy {
        IntercomHelper.getInstance(application)
    }

    /**
     * Empty when the activity was started without a call_from extra; onBackPressed compares it,
     * ignoring case, with the push-notification label.
     */
    @get:JvmName("callFromExtra")
    private val callFrom: String by lazy { intent.getStringExtra("call_from") ?: "" }
    /**
     * Read once from the intent and empty when the extra is missing. It keys the view model, the
     * m4b rejection pref, the order number text and notification clearing.
     */
    private val orderId: String by lazy { intent.getStringExtra(AppConstants.orderIdKey) ?: "" }
    /**
     * Duration in ms of the slides and height animations. animateBottomBar and
     * animateOrderStateOut also post their shadow-card step at 70% of it, which is 210 ms.
     */
    private val animationDuration = 300L
    private var viewSizeHelper = ViewSizeHelper()
    /**
     * Created lazily, so the view model and its orderId are only read on first access, which
     * happens inside setupViews when the courier assignment manager receives it.
     */
    private val viewModel: BuyerOrderDetailViewModel by lazy {
        // The view model takes constructor arguments, so it is built through a factory.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The requested class is ignored; the unchecked cast holds because this provider is
            // only asked for BuyerOrderDetailViewModel.
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                @Suppress("UNCHECKED_CAST")
                return BuyerOrderDetailViewModel(objUtils, orderId, CreateIntercomConversationUseCase()) as U
            }
        })[BuyerOrderDetailViewModel::class.java]
    }
    private var detailsInitialized = false

    /**
     * Launchers are registered as property initializers because registerForActivityResult has to
     * be called before the activity reaches STARTED. The map result is handled by
     * onOrderDetailEdited.
     */
    private val mapLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onOrderDetailEdited)

    /**
     * Results from the chat image picker, passed to the chat helper by onImageResult.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onImageResult)

    /**
     * Results from SelectLocationActivity when sharing a location in chat, forwarded by
     * onChatResult.
     */
    private val locationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onChatResult)

    /**
     * Whatever the user answers, onCallPermissionResult still reaches the courier: through
     * callNumber when granted, through dialNumber when denied.
     */
    private val callPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ::onCallPermissionResult,
        )
    /**
     * Prefixed to orderId to form the prefs key that openReorderScreen saves when it runs with the
     * rejection flag; once stored, isM4bRejectionPending is false for that order.
     */
    private val m4bRejectedPrefix = "m4b_rejected_"

    /**
     * One builder bound to the reorder-unavailable image; loadIcon sets a new URL on it each time
     * the reorder state delivers an icon.
     */
    private val reorderImageRequest: ImageLoader.Builder by lazy { createReorderImageLoader(this) }

    /**
     * Runs on every layout pass of content. maybeExpandCourierRating treats a large gap between
     * root and content height as the keyboard being open.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { maybeExpandCourierRating(this) }

    // region Core
    override fun getBinding(): BuyerOrderDetailBinding = viewBinding

    /**
     * The courier rating container, faded while the courier card and the rating form swap places.
     */
    internal fun fadeView(): View = getBinding().courierRatingContainer

    private lateinit var courierAssignmentViewManager: CourierAssignmentViewManager

    /**
     * Set when the full map opens and cleared one second after the map returns a result.
     */
    private var isMapOpened = false

    private lateinit var buyerOfferAcceptManager: BuyerOfferAcceptManager


    private var skipOrderBinding = false
    private var shouldReCreateOrderStepView = false
    private var isOrderStepRefreshPending = false



    /**
     * Paid-state animation, played instead of bindOrderScreen when a load arrives after a payment.
     * The pay button fades out over 300 ms while the paid card widens over 500 ms, and
     * finishPaymentAnimation runs 500 ms after the widening ends.
     */
    private fun animatePaymentDone() {
        // isBonusShown makes this run once per payment; the delayed step in animateOrderStateOut
        // clears it again.
        if (isBonusShown) return
        isBonusShown = true

        val fadeOut =
            getBinding().orderReceiptBinding.payButton
                .animate()
                .alpha(0f)
        fadeOut
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Alpha goes back to 1 after hiding so that a later show() of the pay
                        // button is not invisible.
                        getBinding().orderReceiptBinding.payButton.hide()
                        getBinding().orderReceiptBinding.payButton.alpha = 1f
                    }
                },
            ).setDuration(300L)

        getBinding().orderReceiptBinding.afterPaymentContainer.show()
        getBinding().orderReceiptBinding.paidCard.show()

        // Width from the last layout. It is 0 if the paid card has not been laid out yet, in which
        // case the card grows from nothing.
        val startWidth = getBinding().orderReceiptBinding.paidCard.width
        // The target is the screen width minus 96 dp, e.g. 1080 px at density 3: 1080 - 288 = 792
        // px.
        val endWidth = AppUtils.getScreenWidth(this) - 96F.dpToPx()
        val animator = ValueAnimator.ofInt(startWidth, endWidth)
        animator.duration = 500
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { updateCardWidth(this, it) }
        animator.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(
                    animation: Animator,
                    isReverse: Boolean,
                ) {
                    // Half-second pause with the card at full width before the receipt row is
                    // rearranged.
                    objUtils.postDelayed(500L) { finishPaymentAnimation(this@BuyerOrderDetailsActivity) }
                }
            },
        )

        animator.start()
    }


    /**
     * Takes the activity explicitly because it runs from a posted callback. It resets the pay
     * button and hides the amount header, then collapses the order state area and narrows the
     * footer by 155 dp; animateFooterWidth reloads the order one second after it ends.
     */
    private fun finishPaymentAnimation(activity: BuyerOrderDetailsActivity) {
        activity.getBinding().orderReceiptBinding.payButton.gone()
        activity.getBinding().orderReceiptBinding.payButton.showText()
        // Detach the start edge so the paid card can take the freed space
        ConstraintSet().apply {
            clone(activity.getBinding().orderReceiptBinding.rootAlias)
            clear(R.id.llAfterPaymentDone, ConstraintSet.START)
            applyTo(activity.getBinding().orderReceiptBinding.rootAlias)
        }
        activity.getBinding().orderReceiptBinding.amountHeaderText.gone()

        activity.animateOrderStateOut()
        activity.animateFooterWidth(155f.dpToPx())
    }


    /**
     * True for the CASH and CASH_OR_DIGITAL type codes; any other code counts as not cash.
     */
    private fun isCashPayment(paymentOption: BuyerOrderDetailQuery.PaymentOption): Boolean =
        PaymentMethod.CASH.code == paymentOption.typeCode ||
            PaymentMethod.CASH_OR_DIGITAL.code == paymentOption.typeCode


    /**
     * Needs both an assigned courier and a moving state (picking, delivering or arrived at
     * drop-off). bindOrderScreen uses it to decide whether the courier panel gets map controls.
     */
    private fun isOrderStatusActive(orderStatus: OrderStatus2) =
        orderDetail.order?.details?.courier != null &&
            (
                orderStatus == OrderStatus2.PICKING_ORDER ||
                    orderStatus == OrderStatus2.DELIVERING ||
                    orderStatus == OrderStatus2.DROPOFF_ARRIVED
            )


    /**
     * DELIVERED counts as finished, as do CANCELED and EXPIRED; bindPaymentSection uses this to
     * open the receipt once.
     */
    private fun isOrderFinished() =
        orderStatus() == OrderStatus2.CANCELED ||
            orderStatus() == OrderStatus2.EXPIRED ||
            orderStatus() == OrderStatus2.DELIVERED


    /**
     * The result is true only when the order is DELIVERED and its payment option passes
     * isCashPayment; a missing paymentInfo or paymentOption leaves it false. It decides whether
     * the collapsed receipt still shows its amount header.
     */
    private fun isCashPaymentAllowed(): Boolean {
        var isCashPaymentAllow = false
        // Allowed when flagged as cash, or once delivered with a cash payment option
        orderDetail.order?.details?.paymentInfo?.run {
            isCashPaymentAllow =
                orderStatus() == OrderStatus2.DELIVERED &&
                    paymentOption?.let { isCashPayment(it) } == true
        }
        return isCashPaymentAllow
    }


    private fun animateBottomSheetIn() {
        bonusAndCourierDetail?.let {
            if (getBinding().orderReceiptCard.height != 0) {
                cachedHeight = getBinding().orderReceiptCard.height
            }
            val initialHeight = cachedHeight
            val finalHeight = getBinding().bonusAndCourierBinding.clCourierCard.height

            val valueAnimator = ValueAnimator.ofInt(initialHeight, finalHeight)
            valueAnimator.addUpdateListener { animation -> applyCourierRatingHeightStep(this, animation) }
            valueAnimator.duration = animationDuration

            val animationSet = AnimationSet(true)
            val translateAnimation =
                TranslateAnimation(
                    150f.dpToPx().toFloat(),
                    0f,
                    0f,
                    0f,
                ).apply {
                    duration = 500
                    setAnimationListener(
                        CollapseAnimationListener(
                            valueAnimator,
                            this@BuyerOrderDetailsActivity,
                        ),
                    )
                }
            val fadeInAnimation =
                AlphaAnimation(0f, 1f).apply {
                    duration = 500
                    fillAfter = false
                }
            animationSet.addAnimation(translateAnimation)
            animationSet.addAnimation(fadeInAnimation)

            getBinding().bonusAndCourierBinding.clCourierCard.startAnimation(
                animationSet,
            )

            fadeView()
                .animate()
                .alpha(0f)
                .setListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            fadeView().alpha = 0f
                        }
                    },
                )
        }
    }


    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Global flag read elsewhere to know this screen is in front; it is set here and in
        // onResume and cleared in onPause, so it only holds while the activity is visible.
        AppConstants.isOrderDetailsOpen = true
        // setupViews registers the observers before its final fetchOrderDetails call, so the first
        // result is handled by handleOrderDetailState.
        setupViews()
    }


    override fun onPause() {
        super.onPause()
        // Marks that the screen left the foreground, so onResume knows to refresh or clear
        // notifications when the buyer returns.
        isOrderRefreshing = true
        AppConstants.isOrderDetailsOpen = false
        // Stops the outgoing typing indicator once the screen is paused.
        chatManager?.updateTypingIndicator(false)
        chatManager?.handleBackPress()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The payment manager is created late in setupViews, so it is checked before its status
        // timer is cancelled.
        if (::orderPaymentManager.isInitialized) {
            orderPaymentManager.cancelStatusTimer()
        }
        AudioFocusManager.abandonFocus()
        chatManager?.cancelAllTimers()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Every new intent delivered to this instance is forwarded to the payment manager, whose
        // callbackScheme setupViews sets. Before setupViews creates it, the intent is dropped.
        if (::orderPaymentManager.isInitialized) {
            orderPaymentManager.handleNewIntent(intent)
        }
    }


    override fun onBackPressed() {
        // The my-orders list is asked to refresh when this screen came from a push notification
        // (call_from equals the label, case ignored) or when Utils.containsOrderId accepts the
        // order id.
        if (getString(R.string.lbl_push_notification).equals(callFrom, true) ||
            Utils.containsOrderId(orderId)
        ) {
            objUtils.broadcast("refresh_myorder")
        }
        super.onBackPressed()
    }


    override fun onRejected(rejectType: RejectOfferReasonBottomSheet.RejectType) {
        // A reason without an action code sends an empty string. Cancel goes to submitOrderAction,
        // and ChangeCourier goes to submitSecondaryAction.
        val actionCode = rejectType.getBean().actionCode ?: ""
        when (rejectType) {
            is RejectOfferReasonBottomSheet.RejectType.Cancel -> viewModel.submitOrderAction(actionCode)
            is RejectOfferReasonBottomSheet.RejectType.ChangeCourier -> viewModel.submitSecondaryAction(actionCode)
        }
    }

    // endregion

    // region Setup
    override fun getBroadcastActions(): Array<String> {
        // Each action listed here is delivered to onBroadcastReceived; an action has an effect
        // only if it also has a branch there.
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


    /**
     * Wires every helper and listener before any data exists. The order matters because the last
     * step, fetchOrderDetails, delivers results that use all of them.
     */
    private fun setupViews() {
        ViewUtils.setTextDirectionByLocale(getBinding().viewToolbarBinding.tvHelp)

        applyLayoutPadding()

        // The returned value is not kept; the order id used below comes from orderId.
        intent.getStringExtra(AppConstants.orderIdKey)

        // Bonus and courier detail
        bonusAndCourierDetail = BuyerCourierPanel(this, getBinding().bonusAndCourierBinding.root)
        // Callbacks of the courier panel: onHide opens the full map, onTap clears
        // isCallPhonePermitted and plays the bonus animation over 500 ms, and onDismiss starts the
        // call flow.
        bonusAndCourierDetail.locationListener = object : TrackingCallbacks {
            override fun onHide() {
                openFullMap()
            }

            override fun onTap() {
                isCallPhonePermitted = false
                animateBonusView(500L)
            }

            override fun onDismiss() {
                trackContactCourierSelected(orderDetail)
                // The permission request, and so the call, only starts when the courier has a
                // phone number.
                if (orderDetail.order?.details?.courier?.phone != null) {
                    callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
                }
            }
        }

        // offer actionListener
        buyerOfferAcceptManagerNew = BuyerOfferAcceptManager(this, getBinding().pendingOfferBinding.root)
        // When the offer panel reports completion, the screen reloads the order.
        buyerOfferAcceptManagerNew.setActionListener(object :
            BuyerOfferAcceptManager.OfferActionListener {
            override fun onCompleted() {
                viewModel.fetchOrderDetails(true)
            }
        })

        //CourierAssignmentViewManager
        courierAssignmentViewManager =
            CourierAssignmentViewManager(this, getBinding().courierAssignmentBinding.root)
        // Same reload once the buyer confirms the courier assignment.
        courierAssignmentViewManager.listener = object :
            CourierAssignmentViewManager.Listener {
            override fun onConfirmed() {
                viewModel.fetchOrderDetails(true)
            }
        }
        // This is the first access to viewModel, which creates it; the earlier uses sit inside
        // callbacks that run later.
        courierAssignmentViewManager.setViewModel(viewModel)

        // Help manager options
        orderHelpActionManager = BuyerOrderHelpController(
            objUtils,
            getBinding().viewToolbarBinding.flHelp,
            viewModel,
            "order_details",
            supportHelper
        )

        //Order Help listeners
        orderHelpActionManager.setOrderHelpListener(object : BuyerOrderHelpController.BuyerOrderHelpListener {
            override fun onOrderCancelled(isOrderCancelled: Boolean) {
                if (isOrderCancelled) {
                    // A cancelled order or a changed courier leaves no offer to reject, so the
                    // reject sheet is dismissed; otherwise it is reset for reuse.
                    buyerOfferAcceptManagerNew.dismissRejectSheet()
                } else {
                    buyerOfferAcceptManagerNew.resetRejectSheet()
                }
            }

            override fun onDismissed() {
                viewModel.fetchOrderDetails(true)
            }

        })

        // Registered once here; from then on the listener fires on each layout pass of content,
        // including keyboard show and hide.
        getBinding().content.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        // Global record of which order is open, set before any data loads.
        AppConstants.OPENED_ORDERID = orderId

        // Only a LastOrderBean in the extra is kept. Otherwise lastOrderBean stays uninitialized
        // and the reorder button first fetches inactive orders; for example, lastOrderIntent
        // supplies the bean and orderIntent does not.
        if (intent.hasExtra(AppConstants.lastOrderBeanKey)) {
            val bean = intent.getParcelableExtra<Parcelable>(AppConstants.lastOrderBeanKey) as? LastOrderBean
            if (bean != null) {
                lastOrderBean = bean
            }
        }

        if (AppPrefs.isArabic) {
            // Mirrors the back arrow horizontally for the Arabic layout direction.
            getBinding().viewToolbarBinding.flBack.scaleX = -1f
        }

        // Reorder visibility is driven by the view model's reorderButtonState, which
        // showHideReorderButton asks it to compute.
        observeReorderState()

        getBinding().viewToolbarBinding.flBack.setOnClickListener { onBackClicked(this, it) }

        // Order results go to handleOrderDetailState and reorder-source results to
        // handleLastOrderState; both are companion helpers that receive this activity.
        viewModel.orderDetailsResult.observe(this) { state -> handleOrderDetailState(this, state) }
        viewModel.lastOrderResult.observe(this) { state -> handleLastOrderState(this, state) }

        // region PaymentListener
        orderPaymentManager = OrderPaymentManager(
            this,
            object : OrderPaymentManager.PaymentListener {
                override fun onPaymentSuccess(paymentHashBean: PaymentHashBean) {
                    // The loader stays up, and isPaymentCompleted makes the next load play
                    // animatePaymentDone instead of a plain rebind. Clearing isAmountHeaderShown
                    // lets isBusy go false again.
                    getBinding().orderReceiptBinding.payButton.showLoader()
                    isPaymentCompleted = true
                    isAmountHeaderShown = false
                    viewModel.fetchOrderDetails(true)
                }

                override fun onPaymentError(errorMessage: String, errorCode: Int, apiName: String?) {
                    showErrorDialog(errorMessage)
                }

                override fun onLoadingChanged(isLoading: Boolean) {
                    if (isLoading) {
                        getBinding().orderReceiptBinding.payButton.showLoader()
                    } else {
                        // When loading ends, the amount header flag is dropped as well, so the
                        // section can animate again.
                        isAmountHeaderShown = false
                        getBinding().orderReceiptBinding.payButton.showText()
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

        // Screen type and name are both reported as order_details.
        orderPaymentManager.apply {
            setScreenType("order_details")
            setScreenName("order_details")
        }
        //endregion

        // region ActionListener
        getBinding().reOrderButton.setButtonBackgroundColor(
            ContextCompat.getColor(this, R.color.secondary_action)
        )

        getBinding().reOrderButton.setOnClickListener {
            onSecondaryButtonClick(it)
        }

        getBinding().orderReceiptBinding.payButton.setButtonBackgroundColor(
            ContextCompat.getColor(this, R.color.primary_action)
        )

        getBinding().orderReceiptBinding.payButton.setOnClickListener {
            onPrimaryButtonClick(it)
        }
        //endregion

        val callback = getString(R.string.callback_scheme_new_buyer_order_detail)
        // Scheme string handed to the payment manager; new intents reaching this screen are
        // forwarded to it in onNewIntent.
        orderPaymentManager.callbackScheme = callback

        // The first load is requested without the argument that the later calls pass as true.
        viewModel.fetchOrderDetails()
    }


    /**
     * Applies fixed 16 dp side insets and bottom paddings in code, hides dividers and sets the
     * down-arrow icons. Expanding a section later flips its arrow with scaleY = -1.
     */
    private fun applyLayoutPadding() {
        getBinding().orderDetailBinding.contentLayout.setPadding(16f.dpToPx(), 0, 16f.dpToPx(), 0)
        getBinding().orderDetailBinding.startGuideline.setGuidelineBegin(16f.dpToPx())
        getBinding().orderDetailBinding.endGuideline.setGuidelineEnd(16f.dpToPx())
        getBinding().bonusAndCourierBinding.endGuideline.setGuidelineEnd(16f.dpToPx())
        getBinding().bonusAndCourierBinding.endGuideline.setGuidelineEnd(16f.dpToPx())
        getBinding().orderReceiptBinding.receiptDetails.setPadding(16f.dpToPx(), 0, 16f.dpToPx(), 0)
        getBinding().orderReceiptBinding.startGuideline.setGuidelineBegin(16f.dpToPx())
        getBinding().orderReceiptBinding.endGuideline.setGuidelineEnd(16f.dpToPx())
        getBinding().orderReceiptBinding.rootAlias.setPadding(0, 0, 0, 16f.dpToPx())
        getBinding().bonusAndCourierBinding.ivChatIndicator.setPadding(16f.dpToPx(), 0, 16f.dpToPx(), 0)
        getBinding().bonusAndCourierBinding.clCourierCard.setPadding(0, 0, 0, 16f.dpToPx())
        getBinding().orderDetailBinding.orderDetailsLayout.setPadding(0, 8f.dpToPx(), 0, 16f.dpToPx())
        getBinding().orderDetailBinding.dividerBottom.hide()
        getBinding().orderDetailBinding.divider.hide()
        getBinding().bonusAndCourierBinding.ivArrowCourier.setImageResource(R.drawable.ic_arrow_menu_down_large)
        getBinding().orderReceiptBinding.arrowIcon.setImageResource(R.drawable.ic_arrow_menu_down_large)
        getBinding().orderDetailBinding.arrowIcon.setImageResource(R.drawable.ic_arrow_menu_down_large)
        getBinding().bonusAndCourierBinding.ivArrowCourier.setImageResource(R.drawable.ic_arrow_menu_down_large)
        getBinding().bonusAndCourierBinding.ivArrowCourier.setImageResource(R.drawable.ic_arrow_menu_down_large)
        getBinding().orderDetailBinding.courierRewardLayout.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.foreground_color_1
            )
        )
        getBinding().orderDetailBinding.courierRewardLabel.setTextColor(ContextCompat.getColor(this, R.color.ternary_color))
        getBinding().orderDetailBinding.courierRewardLabel.setPadding(0, 0, 0, 12f.dpToPx())
        getBinding().orderDetailBinding.courierRewardLabel.typeface = AppConstants.sansSerifTypeface
    }

    // endregion

    // region Amount & Payment

    private fun onSecondaryButtonClick(view: View) {
        // With a lastOrderBean from the intent, the reorder screen opens at once. Without one,
        // fetchInactiveOrders loads it and handleLastOrderState opens the screen on success.
        if (!objUtils.isClickAllowed()) return
        if (::lastOrderBean.isInitialized) {
            openReorderScreen(lastOrderBean, false)
        } else {
            viewModel.fetchInactiveOrders(this)
        }
    }


    private fun onPrimaryButtonClick(view: View) {
        if (!objUtils.isClickAllowed()) return
        // If the section must first expand, the header update waits 500 ms so the 300 ms slide has
        // finished; otherwise it runs at once. bindAmountHeader then sizes the paid card to the
        // pay button and refreshes payment options.
        val delay = if (isTagCollapsed()) 500L else 0L
        refreshHelpView()
        objUtils.postDelayed(delay) { bindAmountHeader(this) }
    }


    /**
     * Public entry used by the chat callbacks. It acts only when isTagCollapsed is true, calling
     * animateCourierRatingIn.
     */
    fun refreshHelpView() {
        if (isTagCollapsed()) {
            animateCourierRatingIn()
        }
    }


    fun openFullMap() {
        // Records the map open, marks isMapOpened and launches the map with the current order; the
        // result comes back through mapLauncher to onOrderDetailEdited.
        trackMapViewClick(orderDetail)
        isMapOpened = true
        val intent = BuyerFullMapActivity.createIntent(this, orderDetail)

        mapLauncher.launch(intent)
    }


    /**
     * The courier rating card: the courier's picture and five stars. Stars set by the buyer are
     * given at once; the close icon dismisses the card.
     */
    private fun createRatingView(info: OrderRatingInfo, section: OrderListSection, listener: OrderListener): View {
        // Inflated with attachToRoot false; showCourierRating adds the returned view to the
        // container.
        val view = layoutInflater.inflate(R.layout.view_courier_rating, getBinding().courierRatingContainer, false)
        ImageLoader.with(view.findViewById<android.widget.ImageView>(R.id.ivCourierPic)!!)
            .dataToLoad(info.courierPic)
            .fitType(ImageCropType.CIRCLE_CROP)
            .build()
            .load()
        view.findViewById<android.widget.RatingBar>(R.id.rbCourierRating)!!
            .setOnRatingBarChangeListener { _, rating, fromUser ->
                if (fromUser) {
                    listener.onRatingChanged()
                    listener.onRatingGiven(rating)
                }
            }
        view.findViewById<View>(R.id.ivClose)!!.setOnClickListener { listener.onDismiss() }
        return view
    }

    /**
     * The service rating form: title and description from the review, stars, a comment, and
     * submit/skip. Submit sends the stars and comment to the shop's reviews
     * (shops/{id}/rating_reviews, keys as WriteRatingReviewBean names them); the form offers no
     * reasons, so none are reported.
     */
    private fun createRatingView(
        review: WriteRatingReviewBean,
        showReasons: Boolean,
        source: RatingSource,
        canSkip: Boolean,
        listener: RatingListener,
    ): View {
        val view = layoutInflater.inflate(R.layout.view_service_rating, getBinding().serviceRatingContainer, false)
        val ratingBar = view.findViewById<android.widget.RatingBar>(R.id.rbServiceRating)!!
        val details = view.findViewById<android.widget.EditText>(R.id.etRatingDetails)!!
        val submit = view.findViewById<android.widget.Button>(R.id.btnRatingSubmit)!!
        val skip = view.findViewById<android.widget.Button>(R.id.btnRatingSkip)!!
        view.findViewById<android.widget.TextView>(R.id.tvRatingTitle)!!.text = review.title
        view.findViewById<android.widget.TextView>(R.id.tvRatingDescription)!!.text = review.description
        submit.text = orderDetail.labels.order?.orderDetails?.ratings?.submit
        skip.text = getString(R.string.lbl_skip_only)
        skip.setVisible(canSkip)
        ratingBar.rating = review.rating
        // Local to this form instance: onRatingStarted fires on the first user touch of the stars
        // and never again for the same form.
        var started = false
        ratingBar.setOnRatingBarChangeListener { _, _, fromUser ->
            if (fromUser && !started) {
                started = true
                listener.onRatingStarted()
            }
        }
        skip.setOnClickListener { listener.onRatingSkipped() }
        submit.setOnClickListener {
            // Stars are truncated to an Int, so 3.5 sends 3; with zero stars, the tap does
            // nothing.
            val rating = ratingBar.rating.toInt()
            if (rating == 0) return@setOnClickListener
            val comment = details.text?.toString().orEmpty()
            val params = hashMapOf("rating" to rating.toString(), "review" to comment)
            // Disabled until the response or failure arrives, so a second tap cannot send a
            // duplicate review.
            submit.isEnabled = false
            // An absent shop id is sent as an empty string. Retrofit delivers enqueue callbacks on
            // the main thread on Android, so they can update the views directly.
            ApiClient.getApiService().submitShopRating(review.shopId.orEmpty(), params)
                .enqueue(object : retrofit2.Callback<SubmitRatingBean> {
                    override fun onResponse(
                        call: retrofit2.Call<SubmitRatingBean>,
                        response: retrofit2.Response<SubmitRatingBean>
                    ) {
                        // Re-enabled on any response, so the buyer can retry after a server error.
                        submit.isEnabled = true
                        if (response.isSuccessful) {
                            listener.onRatingSubmitted(rating, comment, emptyList())
                        } else {
                            DialogUtils.showLongToast(getString(R.string.msg_error_server_issue))
                        }
                    }

                    override fun onFailure(call: retrofit2.Call<SubmitRatingBean>, t: Throwable) {
                        submit.isEnabled = true
                        DialogUtils.showLongToast(getString(R.string.msg_error_server_issue))
                    }
                })
        }
        return view
    }

    /** Marks a payment as under way (the state the connection-back broadcast checks). */
    private fun setPaymentInProgress(inProgress: Boolean) {
        OrderPaymentManager.paymentInProgress = inProgress
    }

    /** Rebinds the bottom (payment) section. */
    private fun refreshBottomSection() = bindPaymentStatus()

    /**
     * Swaps the courier panel for the rating card: the panel is hidden, animateBonusView runs with
     * zero duration and a new card is added. A rating goes to submitOrderRating; closing the card
     * sets isCourierRatingSkipped and reloads, after which showRatingSections moves on to the
     * service form.
     */
    private fun showCourierRating(order: Order) {
        bonusAndCourierDetail.hide()
        animateBonusView(0L)

        getBinding().courierRatingContainer.show()

        // showRatingSections empties this container before posting this call, so each pass adds
        // one card.
        getBinding().courierRatingContainer.addView(
            createRatingView(
                OrderRatingInfo.getInstance(order), OrderListSection.NONE, object : OrderListener {
                    override fun onRatingGiven(rating: Float) {
                        viewModel.submitOrderRating(rating)
                    }

                    override fun onRatingChanged() = Unit

                    override fun onDismiss() {
                        isCourierRatingSkipped = true
                        viewModel.fetchOrderDetails(true)
                    }
                }
            )
        )

        // The height is cached only once measured, since an unmeasured container reports 0.
        if (getBinding().courierRatingContainer.height != 0) {
            cachedHeight = getBinding().courierRatingContainer.height
        }
    }

    // endregion

    // region Bill Section
    fun bindDeliveryLocation() {
        // Fills only the total text, and only when the order has a bill; bindOrderScreen calls it
        // when the order has no details.
        orderDetail.order?.details?.bill.notNull {
            bindTotalCost()
        }
    }


    // Shows the paid bill text when cash payment is allowed, else the issued bill text
    private fun bindBillStatus(paymentInfo: BuyerOrderDetailQuery.PaymentInfo) {
        if (isCashPaymentAllowed()) {
            getBinding().orderReceiptBinding.orderReceiptText.text = orderDetail.labels.order?.payment?.paid
            getBinding().orderReceiptBinding.issuedBillIcon.setImageResource(R.drawable.ic_bill_paid)
        } else {
            getBinding().orderReceiptBinding.issuedBillIcon.setImageResource(R.drawable.ic_issue_bill)
            getBinding().orderReceiptBinding.orderReceiptText.text = orderDetail.labels.order?.payment?.bill?.issuedBill
        }
    }


    private fun bindIssuedBill() {
        getBinding().orderReceiptBinding.issuedBillIcon.setImageResource(R.drawable.ic_issue_bill)
        getBinding().orderReceiptBinding.orderReceiptText.text = orderDetail.labels.order?.payment?.bill?.issuedBill
    }


    /**
     * Paid orders get the paid label. Unpaid orders that must pay hide the paid container and pick
     * loader or text from the transaction status. Both paths end by fixing the button constraints
     * and the payment badge. It is called at the end of the expand animation and after a skipped
     * service rating.
     */
    private fun bindPaymentStatus() {
        if (orderDetail.order?.details?.paymentInfo?.isPaid == true) {
            getBinding().orderReceiptBinding.payButton.showText()
            getBinding().orderReceiptBinding.paidText.text =
                orderDetail.labels.order?.payment?.paid ?: ""
        } else if (isPaymentPending()) {
            getBinding().orderReceiptBinding.afterPaymentContainer.hide()
            // Keep the loader running while the transaction is still processing
            if (orderDetail.order?.details?.paymentInfo?.transactionStatus == TransactionStatus.PROCESSING) {
                getBinding().orderReceiptBinding.payButton.showLoader()
            } else {
                getBinding().orderReceiptBinding.payButton.showText()
            }
        }
        updateButtonLayout()
        bindPaymentBadge()
    }

    // endregion

    // region Bottom Flows

    fun getChatManager(): ChatHelper? {
        // Null until the first successful load calls setupChat.
        return chatManager
    }

    private fun isBusy(): Boolean {
        // While true, animateCourierRatingIn returns at once; isAmountHeaderShown keeps it true
        // from a pay tap until payment loading ends or succeeds.
        return detailsInitialized || isAmountHeaderShown
    }


    /**
     * Animates the payment section into view.
     */
    private fun animateCourierRatingIn() {
        // Both checks block re-entry: a second call during a slide or the pay flow is dropped
        // rather than queued.
        if (isAnimating || isBusy()) return
        isAnimating = true
        // The expand branch runs when orderStateCard.tag is 1 and sets it to 0. Any other value
        // takes the collapse path below, through animateBottomBar.
        if (getBinding().orderStateCard.tag.toString().toInt() == 1) {
            getBinding().orderStateView.showDescription(true)
            getBinding().orderStateCard.tag = 0
            getBinding().animationLayout.visibility = View.VISIBLE
            getBinding().animationSubLayout.visibility = View.VISIBLE
            // Start offset for the slide. With the pay button showing, it covers animationLayout
            // plus both receipt cards; otherwise it is animationLayout plus 16 dp. For example,
            // without the pay button, 400 px + 48 px (density 3) starts the layout 448 px above
            // its final place.
            val fMapHeight = if (getBinding().orderReceiptBinding.payButton.isVisible) getBinding().animationLayout.height.toFloat() + getBinding().receiptDownloadCard.height + getBinding().orderReceiptCard.height
            else getBinding().animationLayout.height.toFloat() + 16f.dpToPx()
            // Shadow cards are hidden during the expand; the collapse paths show them again.
            getBinding().shadowCard1.hide()
            getBinding().shadowCard2.hide()
            getBinding().shadowCard3.hide()
            getBinding().shadowCard4.hide()
            val translateAnimation = TranslateAnimation(0f, 0f, -fMapHeight, 0f)
            translateAnimation.duration = animationDuration
            translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) = Unit
                // The height animators leave fixed pixel heights behind; resetting to WRAP_CONTENT
                // lets the slid layout size to its content again.
                override fun onAnimationEnd(animation: Animation) {
                    if (getBinding().orderReceiptBinding.payButton.isVisible) {
                        getBinding().animationSubLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        getBinding().animationSubLayout.parent.requestLayout()
                    } else {
                        getBinding().animationLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        getBinding().animationLayout.parent.requestLayout()
                    }
                    chatManager?.registerScrollListener(true)
                    isAnimating = false
                    // Rebinds the payment state once the section is fully open, after isAnimating
                    // is cleared so a later call is not blocked.
                    bindPaymentStatus()
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            // Grows the same layout the slide moves (see applyPayHeight) from 0 to animatedHeight,
            // the distance the last collapse removed.
            val mAnimator = ValueAnimator.ofInt(0, animatedHeight)
            mAnimator.addUpdateListener { valueAnimator -> applyPayHeight(this, valueAnimator) }
            mAnimator.duration = animationDuration
            mAnimator.start()
            if (getBinding().orderReceiptBinding.payButton.isVisible) getBinding().animationSubLayout.startAnimation(translateAnimation)
            else getBinding().animationLayout.startAnimation(translateAnimation)
        } else {
            // On the collapse path, an open service form is discarded first.
            if (getBinding().serviceRatingContainer.isVisible) {
                getBinding().serviceRatingContainer.removeAllViews()
                getBinding().serviceRatingContainer.hide()
            }
            animateBottomBar()
        }
    }


    /**
     * Returns whether the payment section is collapsed.
     */
    private fun isTagCollapsed() = getBinding().orderStateCard.tag.toString().toInt() == 0


    /**
     * Expands or collapses the receipt details section.
     */
    private fun setReceiptExpanded(isExpanded: Boolean) {
        // Expanded hides the amount header because the full receipt lists the total; collapsed
        // shows it again unless isCashPaymentAllowed is true.
        if (isExpanded) {
            getBinding().orderReceiptBinding.amountHeaderText.hide()
            getBinding().orderReceiptBinding.receiptDetails.show()
            getBinding().orderReceiptBinding.arrowIcon.scaleY = -1f
        } else {
            getBinding().orderReceiptBinding.amountHeaderText.setVisible(!isCashPaymentAllowed())
            getBinding().orderReceiptBinding.receiptDetails.hide()
            getBinding().orderReceiptBinding.arrowIcon.scaleY = 1f
        }
    }


    /**
     * Loads the provided icon URL into the target view.
     */
    private fun loadIcon(imagePath: String) {
        reorderImageRequest.dataToLoad(imagePath).build().load()
    }


    /**
     * Expands or collapses the order note section.
     */
    private fun setOrderNoteExpanded(isExpanded: Boolean) {
        if (isExpanded) {
            // The note and images are shown only when the order has them, so an empty comment
            // leaves no blank quote.
            getBinding().orderDetailBinding.orderNote.setVisible(!orderDetail.order?.details?.orderItems?.comment.isNullOrEmpty())
            getBinding().orderDetailBinding.menuItemsGroup.show()
            getBinding().orderDetailBinding.imagesList.setVisible(!orderDetail.order?.details?.orderItems?.attachedImages.isNullOrEmpty())
            getBinding().orderDetailBinding.dividerBottom.hide()
            getBinding().orderDetailBinding.arrowIcon.scaleY = -1f
            // The breakdown reappears only while hasPendingPricedOffer holds, matching
            // updateFinancialBreakdown.
            if (hasPendingPricedOffer()) getBinding().orderDetailBinding.financialBreakdownCard.show()
        } else {
            getBinding().orderDetailBinding.menuItemsGroup.hide()
            getBinding().orderDetailBinding.imagesList.hide()
            getBinding().orderDetailBinding.orderNote.hide()
            getBinding().orderDetailBinding.arrowIcon.scaleY = 1f
            // Always hide financial breakdown when collapsing
            getBinding().orderDetailBinding.financialBreakdownCard.hide()
        }
    }


    /**
     * Logs the order value for analytics tracking.
     */
    private fun logOrderValue(orderDetailData: BuyerOrderDetailQuery.Data) {
        try {
            // Called from handleOrderDetailState only while orderDetail is not yet set. The event
            // needs the checkout price extra, a total cost and an m4b order; in any other case the
            // values are logged and the event is skipped. Exceptions are printed rather than
            // thrown.
            val checkoutPrice = intent.getStringExtra(AppConstants.checkoutPriceKey)
            val postOrderPrice = orderDetailData.order?.details?.orderCostDetail?.totalCost
            
            if (checkoutPrice != null && postOrderPrice != null && orderDetailData.order?.details?.isM4b == true) {
                val shopId = orderDetailData.order?.details?.shop?.id ?: ""
                Analytics.getInstance().trackOrderValue(shopId, checkoutPrice, postOrderPrice)
            } else {
                Logger.debug("[ORDER_VALUE_FLOW] BuyerOrderDetailsActivity - Skipping event log: checkoutPrice=$checkoutPrice, postOrderPrice=$postOrderPrice, isM4b=${orderDetailData.order?.details?.isM4b}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Animates the bonus view out with translation and alpha.
     */
    private fun animateBonusView(bonusDuration: Long) {
        // Does nothing once the buyer has skipped the courier rating.
        if (isCourierRatingSkipped) return
        val courierDetail = bonusAndCourierDetail ?: return
        courierDetail.setArrowVisible(true)
        // A zero duration, as showCourierRating passes, shows the root before the instant
        // animation runs.
        if (bonusDuration == 0L) {
            getBinding().bonusAndCourierBinding.root.show()
        }
        // Height animator from the panel's current height to cachedHeight, applied to the courier
        // rating container. It is handed to ExpandAnimationListener instead of being started here.
        val mAnimator = ValueAnimator.ofInt(getBinding().bonusAndCourierBinding.root.height, cachedHeight)
        mAnimator.addUpdateListener { valueAnimator -> applyCourierRatingHeightStep(this, valueAnimator) }
        mAnimator.duration = animationDuration
        val animationSet = AnimationSet(true)
        // Slides the bonus view sideways while it fades out
        val translationAnim = TranslateAnimation(0f, 150f.dpToPx().toFloat(), 0f, 0f)
        translationAnim.duration = bonusDuration
        // With fillAfter off, the view returns to its laid-out position when the slide ends.
        translationAnim.fillAfter = false
        translationAnim.setAnimationListener(ExpandAnimationListener(bonusDuration, mAnimator, this))
        animationSet.addAnimation(translationAnim)
        val alphaAnim = AlphaAnimation(1f, 0f)
        alphaAnim.duration = bonusDuration
        animationSet.addAnimation(alphaAnim)
        getBinding().bonusAndCourierBinding.root.startAnimation(animationSet)
    }


    private fun isM4bRejectionPending(): Boolean {
        // True only with the feature flag on, items rejected, and no saved entry for this orderId
        // under the m4bRejectedPrefix key.
        return if (FeatureFlags.enableM4bOrderRejectionsHandling.isEnabled()) {
            orderDetail.order?.details?.isItemsRejected == true &&
                    !objUtils.prefs.getBoolean(m4bRejectedPrefix + orderId)
        } else {
            false
        }
    }


    // Places the call according to the permission result, then logs it
    private fun onCallPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // A missing phone becomes an empty string; the denied path uses dialNumber in place of
            // callNumber.
            objUtils.callNumber(orderDetail.order?.details?.courier?.phone.orEmpty())
        } else {
            objUtils.dialNumber(orderDetail.order?.details?.courier?.phone.orEmpty())
        }
        viewModel.requestLogCallTime(orderId)
    }



    // Passes the result extras to the chat handler
    private fun onImageResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // A cancelled picker leaves the chat unchanged.
            chatManager?.restoreImageHolder(activityResult.data?.extras)
        }
    }


    // Passes the result data to the chat handler
    private fun onChatResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            chatManager?.onLocationResult(activityResult.data)
        }
    }


    // Reloads the order detail passed back in the result
    private fun onOrderDetailEdited(result: ActivityResult?) {
        // The map screen returns the whole order as JSON under dataKey. It is parsed with Gson
        // into orderDetail, handed to the help manager and rebound without a network call.
        if (result?.resultCode == Activity.RESULT_OK) {
            val orderData = result.data
            val orderHelper = orderHelpActionManager
            if (orderData != null && orderHelper != null) {
                orderDetail = Gson().fromJson(orderData.getStringExtra(AppConstants.dataKey), BuyerOrderDetailQuery.Data::class.java)
                orderHelper.setOrderDetails(orderDetail)
                bindOrderScreen()
                // opens chat window if required
                val mIsChatOpened = orderData.getBooleanExtra(AppConstants.showChatKey, false)
                if (mIsChatOpened) revealChatInput()

                // isMapOpened stays true for one more second after the rebind.
                objUtils.postDelayed(1000) { clearMapOpened(this) }

            }
        }
    }


    // Opens chat panel for buyer to interact with courier
    private fun revealChatInput() {
        // The section is expanded first if needed, then chat is enabled and the composer shown;
        // the keyboard is requested 500 ms later on the message field.
        if (isTagCollapsed()) animateCourierRatingIn()
        chatManager?.setChatAllowed(true)
        chatManager?.setChatComposerVisible(true)
        objUtils.postDelayed(500) { showKeyboardFor(this) }
    }


    // Returns the currency code, or an empty string when absent
    private fun currencyCode(): String {
        return orderDetail.me?.currency ?: ""
    }


    // Prepares and launches reorder screen with appropriate bundle data
    private fun openReorderScreen(model: LastOrderBean?, m4bRejected: Boolean) {
        // When opened with the rejection flag, the dialog is dismissed if it was built and the
        // flag is saved, so isM4bRejectionPending turns false for this order.
        if (m4bRejected) {
            if (::alertDialogHelper.isInitialized) alertDialog?.dismiss()
            objUtils.prefs.saveBoolean(m4bRejectedPrefix + orderId, true)
        }
        // With m4bRejected false, the flag is still set when the feature is on and items were
        // rejected. For example, flag on, items rejected and a plain reorder tap give true.
        val isOpenedFromItemsRejected =
            if (!m4bRejected) FeatureFlags.enableM4bOrderRejectionsHandling.isEnabled() && orderDetail.order?.details?.isItemsRejected == true
            else m4bRejected
        val bundleData = ReOrderBundleData(
            model,
            isOpenedFromItemsRejected,
            "order_details",
            "order_details"
        )
        startActivity(ReorderActivity.createIntent(this, bundleData))
        // This screen finishes, so the reorder screen takes its place in the back stack.
        finish()
    }


    /**
     * UNKNOWN__ when the response has no order, so status checks fail instead of throwing.
     */
    private fun orderStatus(): OrderStatus2 = orderDetail.order?.status ?: OrderStatus2.UNKNOWN__

    // Counts the order cards that are currently visible.
    private fun visibleCardCount(): Int {
        // Counts up to four cards: courier panel, details, receipt download and receipt. Two or
        // more shows the second shadow card during a collapse; for example, details and receipt
        // visible give 2.
        var count =
            if (this::bonusAndCourierDetail.isInitialized && bonusAndCourierDetail.isVisible()) 1 else 0
        if (getBinding().orderDetailsCard.isVisible) {
            count++
        }
        if (getBinding().receiptDownloadCard.isVisible) {
            count++
        }
        return if (getBinding().orderReceiptCard.isVisible) count + 1 else count
    }


    private fun bindTotalCost() {
        // The first invoice item keyed dbTotalCost fills the total as raw text; a missing or empty
        // invoice leaves the previous text.
        val billItems = orderDetail.order?.details?.invoice?.filterNotNull() ?: ArrayList()
        for (item in billItems) {
            if ("dbTotalCost" == item.key) {
                getBinding().orderReceiptBinding.totalCostText.text = item.value
                break
            }
        }
    }


    private fun bindPaymentBadge() {
        // A missing paymentNote hides the label. The icon loads asynchronously into a Glide
        // CustomTarget and becomes the label's start drawable; onLoadCleared puts the placeholder
        // back so the released bitmap is not kept on the view.
        val badge = orderDetail.order?.details?.paymentInfo?.paymentNote
        if (badge != null) {
            getBinding().orderReceiptBinding.paymentNoteText.visibility = View.VISIBLE
            getBinding().orderReceiptBinding.paymentNoteText.text = badge.label
            getBinding().orderReceiptBinding.paymentNoteText.setTextColor(parseColorOr(badge.textColor))
            ImageLoader.with(this).dataToLoad(badge.icon)
                .fitType(ImageCropType.FIT_CENTER)
                .addCustomTarget(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val drawable = BitmapDrawable(resources, resource)
                        getBinding().orderReceiptBinding.paymentNoteText
                            .setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        getBinding().orderReceiptBinding.paymentNoteText
                            .setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null)
                    }
                }).build().load()
        } else {
            getBinding().orderReceiptBinding.paymentNoteText.visibility = View.GONE
        }
    }


    /**
     * Full rebind in this order: toolbar, offers and courier assignment, an optional step-view
     * refresh, then, when details exist, courier panel, details card, payment, ratings, map
     * controls and the order state view. Without details, only the total is bound. Chat scrolling
     * is configured last from shouldShowChat.
     */
    private fun bindOrderScreen() {
        if (skipOrderBinding) {
            return
        }
        getBinding().viewToolbarBinding.flHelp.show()
        ImageLoader.with(getBinding().viewToolbarBinding.ivShopIcon)
            .dataToLoad(orderDetail.order?.details?.shop?.logo)
            .fitType(ImageCropType.CIRCLE_CROP).build().load()
        getBinding().viewToolbarBinding.tvTitle.text = orderDetail.order?.details?.shop?.name
        getBinding().viewToolbarBinding.tvHelp.text =
            orderDetail.labels.order?.orderDetails?.helpButton ?: getString(R.string.lbl_help)
        // The help chip is shown only when the labels allow support.
        getBinding().viewToolbarBinding.cvHelp.setVisibleIf(orderDetail.labels.order?.orderDetails?.allowSupport == true)
        bindOrderDetail()
        if (isOrderStepRefreshPending) {
            isOrderStepRefreshPending = false
            refreshOrderStateView(shouldReCreateOrderStepView)
        }
        if (orderDetail.order?.details != null) {
            updateRatingVisibility()
            showOrderDetails()
            bindPaymentSection()
            showRatingSections()

            if (isOrderStatusActive(orderStatus())) {
                // Map controls are switched on only when the panel is not expanded, and off for
                // any inactive status.
                if (!bonusAndCourierDetail.isExpanded) {
                    bonusAndCourierDetail.bindMapControls(true)
                }
            } else {
                bonusAndCourierDetail.bindMapControls(false)
            }
            // Every full bind resets the pay button to its text state, ending any loader.
            getBinding().orderReceiptBinding.payButton.showText()
            refreshOrderStateView()
        } else {
            bindDeliveryLocation()
        }
        chatManager?.registerScrollListener(shouldShowChat())
    }


    /**
     * Collapses the order state area after payment: animationLayout slides from -6 dp to -(height
     * + 32 dp) while its height shrinks from that distance to 6 dp. For example, 300 px at density
     * 3 gives toX = 396 px and a height animation of 396 → 18 px.
     */
    private fun animateOrderStateOut() {
        getBinding().shadowCard3.hide()
        getBinding().shadowCard4.hide()

        val toX = getBinding().animationLayout.height.toFloat() + 32F.dpToPx()

        val animation = TranslateAnimation(0f, 0f, -6F.dpToPx().toFloat(), -toX)

        animation.duration = animationDuration
        animation.fillAfter = false

        // Added to animatedHeight so a later expand grows the space back by the total collapsed
        // amount.
        animatedHeight += toX.toInt()
        val animator = ValueAnimator.ofInt(toX.toInt(), 6F.dpToPx())

        animator.addUpdateListener { valueAnimator ->
            val layoutParams = getBinding().animationLayout.layoutParams
            layoutParams.height = valueAnimator.animatedValue as Int
            getBinding().animationLayout.parent.requestLayout()
        }
        animator.duration = animationDuration

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                // Shadow cards appear at 70% of the slide (210 ms); the second appears only when
                // at least two cards are visible.
                objUtils.postDelayed((animationDuration * 0.7).toLong()) {
                    getBinding().shadowCard1.show()
                    if (visibleCardCount() >= 2) {
                        getBinding().shadowCard2.show()
                    }
                }
                animator.start()
            }

            override fun onAnimationEnd(p0: Animation?) {
                getBinding().animationLayout.visibility = View.GONE
                chatManager?.registerScrollListener(false)

                // Half a second after the slide ends, the paid container is hidden with its alpha
                // reset and the payment flags are cleared, so the next payment can animate again.
                objUtils.postDelayed(500L) {
                    getBinding().orderReceiptBinding.afterPaymentContainer.hide()
                    getBinding().orderReceiptBinding.afterPaymentContainer.alpha = 1.0f
                    isPaymentCompleted = false
                    isBonusShown = false
                }
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }

        })

        getBinding().animationLayout.startAnimation(animation)
    }


    private fun animateFooterWidth(reduceWidth: Int) {
        // Shrinks both footer containers from screen width minus 96 dp by reduceWidth. For
        // example, at 1080 px and density 3, with 155 dp (465 px), the width runs 792 → 327 px.
        val animator = ValueAnimator.ofInt(
            AppUtils.getScreenWidth(this) - 96F.dpToPx(),
            AppUtils.getScreenWidth(this) - 96F.dpToPx() - reduceWidth
        )
        animator.duration = 500L
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { valueAnimator ->
            val layoutParams = getBinding().orderReceiptBinding.afterPaymentContainer.layoutParams
            layoutParams.width = valueAnimator.animatedValue as Int
            getBinding().orderReceiptBinding.afterPaymentContainer.requestLayout()
            val actionsLayoutParams = getBinding().orderReceiptBinding.paymentsContainer.layoutParams
            actionsLayoutParams.width = valueAnimator.animatedValue as Int
            getBinding().orderReceiptBinding.paymentsContainer.requestLayout()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                // One second after narrowing, the order is reloaded.
                objUtils.postDelayed(1000L) { viewModel.fetchOrderDetails(true) }
            }
        })
        animator.start()
    }


    private fun updateRatingVisibility() {
        // Applies only when neither the courier assignment nor the offer panel is showing and the
        // order is not expired or cancelled; otherwise the courier panel is hidden.
        if (!courierAssignmentViewManager.isVisible &&
            !buyerOfferAcceptManagerNew.isRootVisible() &&
            orderStatus() != OrderStatus2.EXPIRED &&
            orderStatus() != OrderStatus2.CANCELED
        ) {
            // A courier rating form still waiting for input is left untouched, so a rebind does
            // not replace it under the buyer.
            if (getBinding().courierRatingContainer.isVisible && !isCourierRatingSkipped &&
                orderDetail.order?.details?.rating?.courierReceivedRatings?.byBuyer == null
            ) {
                return
            }
            bonusAndCourierDetail.bindOrder(orderDetail)
            bonusAndCourierDetail.setArrowVisible(false)
            return
        }
        if (this::bonusAndCourierDetail.isInitialized) {
            bonusAndCourierDetail.hide()
        }
    }



    /**
     * Called after every successful load; context is only used for the network check when sharing
     * a location.
     */
    private fun setupChat(context: Context) {
        // The helper and its listener are created once, on the first call; later calls only push
        // the new order into it.
        if (chatManager == null) {
            chatManager = ChatHelper(
                getBinding().orderChatBinding,
                getBinding().content.rootView,
                objUtils,
                orderDetail,
                ""
            )
            chatManager?.listener = (object : ChatHelper.ChatListener {
                override fun onTrackCourier() {
                    refreshHelpView()
                    openFullMap()
                }

                override fun onOrderRefreshed() {
                    viewModel.fetchOrderDetails(true)
                }

                override fun onMessagesSent() {
                    val messages = orderDetail.order?.details?.messages
                    // Messages sent while the chat button is hidden trigger a reload one second
                    // later; otherwise nothing is fetched.
                    val shouldRefreshOrder = messages?.showChatButton == false

                    if (shouldRefreshOrder) {
                        objUtils.handler.postDelayed({
                            viewModel.fetchOrderDetails(true)
                        }, 1000)
                    }
                }

                override fun onPickImage() {
                    refreshHelpView()
                    // Launching the picker pauses this screen, and onPause sets isOrderRefreshing.
                    // This step clears it again 500 ms later, so returning from the picker does
                    // not refetch, and it also marks an upload in progress.
                    objUtils.handler.postDelayed({
                        AppConstants.isUploadInProgress = true
                        isOrderRefreshing = false
                    }, 500)
                    val intent = TakeImages.createIntent(this@BuyerOrderDetailsActivity)
                    imagePickerLauncher.launch(intent!!)
                }

                override fun onShareLocation() {
                    refreshHelpView()
                    // Without a network, the share action does nothing.
                    if (Utils.isNetworkAvailable(context)) {
                        val data = LocationRequestData.Builder()
                            .setTitle(
                                getString(
                                    R.string
                                        .menu_share_location
                                )
                            )
                            .setSubmitBtnText(getString(R.string.lbl_use_selected_location))
                            .setHideSaveForLaterCheckbox(true)
                            .setSearchText("picker_share_location")
                            .build()
                        val intent = SelectLocationActivity.newIntent(
                            this@BuyerOrderDetailsActivity,
                            data
                        )
                        locationLauncher
                            .launch(intent)
                    }
                }

                override fun onHidden() {
                    refreshHelpView()
                }
            })
            chatManager?.registerScrollListener(shouldShowChat())
        }

        // Update chat manager with new order details
        chatManager?.orderDetail = orderDetail
        // Messages are rebuilt from the new order and decorated before being stored, so the list
        // follows every reload.
        chatManager?.let { manager ->
            val newMessages = manager.getChatMessages(orderDetail)
            val final = manager.updateMessageDecorations(newMessages)
            manager.messages = final
        }

        chatManager?.setupRecyclerView()

        chatManager?.sendTypingStatusIfAllowed()

        // Chat top padding depends on the order state card; if the card has no height yet, the
        // update waits for ViewSizeHelper to report the measured size.
        if (getBinding().orderStateCard.height > 0) {
            updateBottomPadding(getBinding().orderStateCard.height)
        } else {
            // Defer padding update until layout is ready to ensure correct measurement.
            val stateContainer = getBinding().orderStateCard
            viewSizeHelper.waitForLayoutSize(stateContainer, object : ViewSizeHelper.SizeCallback {
                override fun onSizeReady(size: ViewSizeHelper.Size) {
                    updateBottomPadding(size.height)
                }
            })
        }


        // The composer follows isChatEnabled on every call.
        chatManager?.setChatComposerVisible(chatManager?.isChatEnabled() == true)

        chatManager?.updateChatListVisibility()
    }


    // endregion

    private fun bindOrderDetail() {
        // The offer and courier assignment panels get each new order before updateRatingVisibility
        // reads their visibility later in bindOrderScreen.
        buyerOfferAcceptManagerNew.bindOrder(orderDetail)
        courierAssignmentViewManager.updateOrderDetail(orderDetail)
    }


    // region Helpers

    private fun updateBottomPadding(height: Int) {
        // Top padding equals the state card height plus 8 dp, plus the receipt header height while
        // the payments container is visible. For example, at density 3 a 200 px card gives 224 px,
        // or 344 px with a 120 px header.
        val newPadding = height + 8.dpToPx()

        getBinding().orderChatBinding.chatContainer.setPadding(
            getBinding().orderChatBinding.chatContainer.paddingLeft,
            if (getBinding().orderReceiptBinding.paymentsContainer.visibility == View.VISIBLE) newPadding + getBinding().orderReceiptBinding.receiptHeader.height else newPadding,
            getBinding().orderChatBinding.chatContainer.paddingRight,
            getBinding().orderChatBinding.chatContainer.paddingBottom,
        )
    }


    // endregion

    /**
     * Shows the order details card: order number, comment, items and attached images.
     */
    private fun showOrderDetails() {
        getBinding().orderDetailsCard.show()
        getBinding().orderDetailBinding.contentLayout.show()
        // The order number is shown as "#" followed by orderId through lbl_result_without_space.
        getBinding().orderDetailBinding.orderNumber.text = getString(R.string.lbl_result_without_space, "#", orderId)

        // Item rows are rebuilt on every bind, so old rows are removed first.
        getBinding().orderDetailBinding.menuItemsLayout.removeAllViews()

        getBinding().orderDetailBinding.orderNote.text =
            getString(R.string.lbl_result_quote, orderDetail.order?.details?.orderItems?.comment ?: "")

        getBinding().reOrderButton.setButtonText(
            orderDetail.labels.order?.orderDetails?.reorderButton.toString()
        )

        showHideReorderButton()
        updateFinancialBreakdown()

        getBinding().orderDetailBinding.countHeaderCard.setVisible(orderDetail.order?.details?.isM4b == true)

        getBinding().orderDetailBinding.itemsCount.hide()
        getBinding().orderDetailBinding.itemsCountHeader.text = orderDetail.labels.order?.orderDetails?.items

        val itemList = orderDetail.order?.details?.orderItems?.items?.filterNotNull() ?: arrayListOf()

        itemList.forEach { item ->
            val itemInfo = RowBuyerOrderItemsBinding.inflate(layoutInflater)

            itemInfo.itemNameText.text = item.itemName ?: ""
            itemInfo.detailText.text = item.addons ?: ""
            itemInfo.amountText.setAmountAndCurrency(item.price ?: "", currencyCode())

            itemInfo.itemCountLayout.show()
            // A missing quantity shows as 1.
            itemInfo.itemCountText.text = (item.quantity ?: 1).toString()

            // Non-m4b orders hide the per-item price and add-ons; a null isM4b keeps them, since
            // only false matches.
            if (orderDetail.order?.details?.isM4b == false) {
                itemInfo.amountText.hide()
                itemInfo.detailText.hide()
            }

            ViewUtils.setTextDirectionByLocale(itemInfo.detailText, itemInfo.itemNameText)

            getBinding().orderDetailBinding.menuItemsLayout.addView(
                itemInfo.root
            )
        }

        getBinding().orderDetailBinding.orderDetailsLabel.setOnClickListener {
            // The label toggles: hidden items expand and shown items collapse.
            setOrderNoteExpanded(getBinding().orderDetailBinding.menuItemsGroup.visibility == View.GONE)
        }

        getBinding().orderDetailBinding.dividerBottom.hide()
        getBinding().orderDetailBinding.divider.hide()

        // Auto-expands once, moving the label tag from 0 to 1, and only while a priced pending
        // offer exists and the receipt is hidden.
        if (shouldAutoExtendSheet() && getBinding().orderDetailBinding.orderDetailsLabel.tag.toString().toInt() == 0
            && getBinding().orderReceiptBinding.rootAlias.visibility == View.GONE
        ) {
            getBinding().orderDetailBinding.orderDetailsLabel.tag = 1
            setOrderNoteExpanded(true)
        }

        // For order detail images
        val attachedImages = orderDetail.order?.details?.orderItems?.attachedImages ?: arrayListOf()

        // The adapter is only created when images exist; a tap opens the remote image full screen
        // by its list position.
        if (attachedImages.isNotEmpty()) {
            imageAdapter = ImageListAdapter(
                this,
                ImageListAdapter.fromPaths(orderDetail.order?.details?.orderItems?.attachedImages ?: arrayListOf()),
                object : ItemClickListener {
                    override fun onRemoveClick(pos: Int) {}

                    override fun onEditClick(pos: Int) {}

                    override fun onItemClick(pos: Int) {
                        Utils.runSafely {
                            val intent = Intent(this@BuyerOrderDetailsActivity, ViewPhotoFullActivity::class.java)
                            intent.putExtra(
                                AppConstants.KEY_IMAGE_PATH,
                                orderDetail.order?.details?.orderItems?.attachedImages?.get(pos),
                            )
                            intent.putExtra(AppConstants.KEY_IS_LOCAL_IMAGE, false)
                            startActivity(intent)
                        }
                    }
                },
            ).apply {
                setMode(ImageListAdapter.ImageListMode.SHOW_IMAGE)
            }

            getBinding().orderDetailBinding.imagesList.adapter = imageAdapter
        }
    }


    private fun observeReorderState() {
        // Each emitted state sets both reorder views. The message and icon are updated only when
        // present, so the previous ones stay otherwise.
        viewModel.reorderButtonState.observe(this) { state ->
            getBinding().reOrderButton.setVisible(state.isReorderButtonVisible)
            getBinding().reorderUnavailableBinding.root.setVisible(state.isReorderUnavailableVisible)
            state.reorderMessage?.let { getBinding().reorderUnavailableBinding.tvReorderUnavailable.text = it }
            state.iconUrl?.let { loadIcon(it) }
        }
    }


    private fun bindPaymentSection() {
        // Pay controls follow isPaymentPending: they are visible, with the pay-now text, when
        // payment is required and unpaid.
        if (isPaymentPending()) {
            getBinding().orderReceiptBinding.paymentsContainer.show()
            getBinding().orderReceiptBinding.payButton.show()
            getBinding().orderReceiptBinding.payButton.setButtonText(getString(R.string.lbl_pay_now_))
        } else {
            getBinding().orderReceiptBinding.paymentsContainer.hide()
            getBinding().orderReceiptBinding.payButton.hide()
        }

        orderDetail.order?.details?.bill.notNull {
            getBinding().orderReceiptCard.show()
            getBinding().orderReceiptBinding.rootAlias.show()

            // After a pay tap, the amount header stays visible while the details are collapsed.
            if (getBinding().orderReceiptBinding.receiptDetails.visibility == View.GONE && isAmountHeaderShown) {
                getBinding().orderReceiptBinding.amountHeaderText.show()
            }

            getBinding().orderReceiptBinding.invoiceItemsContainer.removeAllViews()

            val billItems = orderDetail.order?.details?.invoice?.filterNotNull() ?: arrayListOf()

            for (billItem in billItems) {
                // The total row fills the receipt header instead of adding a line
                if ("dbTotalCost" == billItem.key) {
                    getBinding().orderReceiptBinding.amountHeaderText.setAmountAndCurrency(billItem.value.toString(), currencyCode())
                    getBinding().orderReceiptBinding.totalCostText.setAmountAndCurrency(billItem.value.toString(), currencyCode())
                    getBinding().orderReceiptBinding.payableAmountLabel.text = billItem.id
                    continue
                }

                val itemView = ReceiptItemsBinding.inflate(layoutInflater)
                itemView.notNull {
                    lblCost.text = billItem.id
                    tvCost.setAmountAndCurrency(billItem.value.toString(), currencyCode())

                    // A strike value shows the old price struck through; an empty or null value
                    // hides it.
                    if (billItem.strikeValue != null && billItem.strikeValue != "") {
                        tvCostStrike.paintFlags = tvCostStrike.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        tvCostStrike.text = billItem.strikeValue
                        tvCostStrike.show()
                    } else {
                        tvCostStrike.hide()
                    }

                    // The order-cost row uses the secondary colors.
                    if ("dbOrderCost" == billItem.key) {
                        lblCost.setTextColor(
                            ContextCompat.getColor(this@BuyerOrderDetailsActivity, R.color.secondary_color)
                        )
                        tvCost.setColors(
                            ContextCompat.getColor(this@BuyerOrderDetailsActivity, R.color.secondary_color),
                            ContextCompat.getColor(this@BuyerOrderDetailsActivity, R.color.ternary_color),
                        )
                    }

                    getBinding().orderReceiptBinding.invoiceItemsContainer.addView(root)
                }
            }

            getBinding().orderReceiptBinding.receiptHeader.setOnClickListener {
                setReceiptExpanded(getBinding().orderReceiptBinding.receiptDetails.visibility == View.GONE)
            }

            // The receipt opens by itself once per screen, moving the header tag from 0 to 1, when
            // the order is finished; the order note collapses at the same time.
            if (getBinding().orderReceiptBinding.receiptHeader.tag.toString().toInt() == 0 && isOrderFinished() && !isOrderCancelled) {
                getBinding().orderReceiptBinding.receiptHeader.tag = 1
                setOrderNoteExpanded(false)
                setReceiptExpanded(true)
            }
        }.ifNull {
            getBinding().orderReceiptCard.hide()
            getBinding().orderReceiptBinding.rootAlias.hide()
        }

        // The pay button keeps following the pending payment state here; the receipt download
        // block follows the download URL.
        orderDetail.order?.details?.bill?.downloadUrl.notNull {
            getBinding().orderReceiptBinding.payButton.setVisible(isPaymentPending())
            bindReceiptDownload(this)
        }.ifNull {
            getBinding().orderReceiptBinding.payButton.setVisible(isPaymentPending())
            hideReceiptDownload("")
        }

        showRatingSections()
    }


    /**
     * False only for a regular (non-M4B) order whose chat has no messages yet.
     */
    private fun shouldShowChat(): Boolean {
        val details = orderDetail.order?.details
        if (details != null && !details.isM4b) {
            // Before the first setupChat the messages are null, so the chat counts as shown.
            val messages = chatManager?.messages
            if (messages != null && messages.size == 0) {
                return false
            }
        }
        return true
    }


    /**
     * True when the feature is enabled and a regular order that is still pending
     * already has offer pricing components.
     */
    private fun hasPendingPricedOffer(): Boolean {
        if (FeatureFlags.enableOfferPricing.isEnabled()) {
            val details = orderDetail.order?.details
            if (details != null && !details.isM4b) {
                val pendingStatuses = setOf(
                    OrderStatus2.AUTO_ACCEPTED,
                    OrderStatus2.OFFER_PENDING,
                    OrderStatus2.SUBMITTED,
                )
                if (orderDetail.order?.status in pendingStatuses) {
                    if (orderDetail.labels.waitingForOffers?.pricingComponents != null) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Fills the financial breakdown card from the pricing components of the order detail.
     * The card is shown only while hasPendingPricedOffer() is true.
     */
    private fun updateFinancialBreakdown() {
        if (hasPendingPricedOffer()) {
            // hasPendingPricedOffer has just checked that pricingComponents is non-null, which the
            // !! relies on.
            with(orderDetail.labels.waitingForOffers?.pricingComponents!!) {
                getBinding().orderDetailBinding.financialBreakdownCard.show()

                // Courier reward row, shown only for a positive amount
                val priceRange = CurrencyFormatter.parseAmount(courierRewardValue)
                if (priceRange != null && priceRange > 0.0) {
                    getBinding().orderDetailBinding.courierRewardLabel.text = courierRewardLabel
                    getBinding().orderDetailBinding.courierRewardValue.text = CurrencyFormatter.buildCurrencyRangeSpannable(
                        this@BuyerOrderDetailsActivity,
                        courierRewardValue,
                        AppConstants.boldTypeface
                    )
                    getBinding().orderDetailBinding.courierRewardLayout.show()
                } else {
                    getBinding().orderDetailBinding.courierRewardLayout.hide()
                }

                // Delivery fee
                getBinding().orderDetailBinding.deliveryFeeLabel.text = estimatedDeliveryFeeLabel
                getBinding().orderDetailBinding.deliveryFeeValue.text = CurrencyFormatter.buildCurrencyRangeSpannable(
                    this@BuyerOrderDetailsActivity,
                    estimatedDeliveryFeeValue,
                    AppConstants.boldTypeface
                )

                // Total fee
                getBinding().orderDetailBinding.totalLabel.text = totalOfferLabel
                getBinding().orderDetailBinding.totalSubLabel.text = totalOfferSubLabel
                getBinding().orderDetailBinding.totalFeeValue.text = CurrencyFormatter.buildCurrencyRangeSpannable(
                    this@BuyerOrderDetailsActivity,
                    totalOfferValue,
                    AppConstants.boldTypeface
                )

                // Struck-through delivery fee (conditional)
                strikedEstimatedDeliveryFeeValue?.let { discountRange ->
                    getBinding().orderDetailBinding.deliveryFeeStrikeValue.apply {
                        text = CurrencyFormatter.buildCurrencyRangeSpannable(
                            this@BuyerOrderDetailsActivity,
                            discountRange,
                            AppConstants.boldTypeface
                        )
                        setStrikeThrough()
                        show()
                    }
                } ?: getBinding().orderDetailBinding.deliveryFeeStrikeValue.hide()

                // Struck-through total fee (conditional)
                strikedTotalOfferValue?.let { totalRange ->
                    getBinding().orderDetailBinding.totalFeeStrikeValue.apply {
                        text = CurrencyFormatter.buildCurrencyRangeSpannable(
                            this@BuyerOrderDetailsActivity,
                            totalRange,
                            AppConstants.boldTypeface
                        )
                        setStrikeThrough()
                        show()
                    }
                } ?: getBinding().orderDetailBinding.totalFeeStrikeValue.hide()

            }
        } else {
            getBinding().orderDetailBinding.financialBreakdownCard.hide()
        }
    }


    /**
     * Controls button layout based on payment status and advance payment.
     * Shows/hides the status button and adjusts the start constraint of the button layout accordingly.
     */
    private fun updateButtonLayout() {

        // The paid-card container shows only when the order is paid and advancedPaid; a null
        // advancedPaid counts as false.
        val isVisible =
            orderDetail.order?.details?.paymentInfo?.isPaid == true && (orderDetail.order?.details?.paymentInfo?.advancedPaid
                ?: false == true)

        ViewUtils.setVisibilityFlag(
            isVisible, getBinding().orderReceiptBinding.afterPaymentContainer, getBinding().orderReceiptBinding.paidCard
        )

        // Adjust button layout constraints
        val constraintSet = ConstraintSet()
        constraintSet.clone(getBinding().orderReceiptBinding.rootAlias)

        if (!isVisible) {
            // No status button: connect the button layout start to the parent
            constraintSet.connect(
                getBinding().orderReceiptBinding.afterPaymentContainer.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START
            )
        } else {
            // Status button shown: clear the start constraint
            constraintSet.clear(getBinding().orderReceiptBinding.afterPaymentContainer.id, ConstraintSet.START)
        }

        constraintSet.applyTo(getBinding().orderReceiptBinding.rootAlias)
    }


    /**
     * Shows or hides the Reorder button based on the latest order's state.
     */
    private fun showHideReorderButton() {
        // Runs in lifecycleScope, so it is cancelled with the activity; the result arrives through
        // reorderButtonState, observed in observeReorderState.
        lifecycleScope.launch {

            val hasAwaitingOffer = hasPendingPricedOffer()
            val reorderAvailability = ReorderAvailability.fromReOrderAvailability(
                orderDetail.labels.order?.orderDetails?.reorderAvailability
            )
            viewModel.fetchReorderAvailability(hasAwaitingOffer, reorderAvailability)
        }
    }


    /** Whether the chat panel has been set up for the loaded order. */
    private fun isChatLoaded() = chatManager != null

    /** Sets up the chat panel for the loaded order. */
    private fun loadChat() = setupChat(this)

    /** Opens (shows) or closes (hides) the chat panel. */
    private fun toggleExpand(expand: Boolean) {
        getBinding().orderChatBinding.root.setVisible(expand)
    }

    /** Records the content's height once the bottom bar has slid out. */
    private fun setContentHeight(height: Int) {
        contentHeight = height
    }

    /**
     * Whether the order details open by themselves: while a pending offer shows its pricing
     * breakdown, which sits in the expanded details.
     */
    private fun shouldAutoExtendSheet() = hasPendingPricedOffer()

    private fun onToggleClick(view: View) {
        if (isBusy()) return
        if (isChatLoaded()) {
            toggleExpand(getBinding().orderChatBinding.root.visibility == View.GONE)
        } else {
            hideKeyboard()
            loadChat()
            objUtils.postDelayed(200L) {
                if (getBinding().orderChatBinding.root.visibility == View.GONE) {
                    toggleExpand(true)
                }
            }
        }
    }


    private fun bindReceiptDownload(receiptUrl: String) {
        // Both texts of the download block come from the payment bill labels.
        var url = orderDetail.labels.order?.payment?.bill?.downloadBill
        getBinding().receiptDownloadBinding.tvOrderReceipt.setText(url)

        url = orderDetail.labels.order?.payment?.bill?.downloadBillInstruction
        getBinding().receiptDownloadBinding.btnDownloadIssueBill.setText(url)

        getBinding().receiptDownloadBinding.btnDownloadIssueBill.setOnClickListener {
            // The URL is read at tap time, so it follows the latest loaded order; a missing URL is
            // passed as an empty string.
            val url = orderDetail.order?.details?.bill?.downloadUrl ?: ""
            AppUtils.openUrl(this, url)
        }

        getBinding().receiptDownloadBinding.clDownloadHeader.setOnClickListener {
            // The header toggles the download details and flips the arrow.
            if (getBinding().receiptDownloadBinding.clDownloadDetails.visibility == View.VISIBLE) {
                getBinding().receiptDownloadBinding.clDownloadDetails.hide()
                getBinding().receiptDownloadBinding.ivArrow.scaleY = 1f
            } else {
                getBinding().receiptDownloadBinding.clDownloadDetails.show()
                getBinding().receiptDownloadBinding.ivArrow.scaleY = -1f
            }
        }
        getBinding().receiptDownloadBinding.container.show()
        getBinding().receiptDownloadCard.show()
    }


    private fun hideReceiptDownload(data: String) {
        getBinding().receiptDownloadCard.hide()
    }


    private fun hideOrderReceiptCard(data: BuyerOrderDetailQuery.BillDetails) {
        getBinding().orderReceiptCard.hide()
    }


    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            getBinding().viewToolbarBinding.flBack.hide()
            // invisible rather than gone keeps the content's layout space while the loader shows;
            // the back button stays hidden until loading ends.
            getBinding().dataGroup.invisible()
            getBinding().loaderView.show()
        } else {
            getBinding().loaderView.hide()
            getBinding().dataGroup.show()
            getBinding().viewToolbarBinding.flBack.show()
        }
    }


    /**
     * Collapses the order state area. With the pay button showing, the chat closes and
     * animationSubLayout slides by animationLayout height minus receipt card height. Otherwise
     * animationLayout slides by its height plus 32 dp, stays there (fillAfter) and shrinks to 6
     * dp. For example, a 500 px layout and a 200 px receipt card give 300 px.
     */
    private fun animateBottomBar() {
        getBinding().orderStateView.showDescription(false)
        getBinding().content.tag = 1
        var translateTo: Float = if (getBinding().orderReceiptBinding.payButton.isVisible) {
            toggleExpand(false)
            getBinding().animationLayout.height.toFloat() - getBinding().orderReceiptCard.height
        } else {
            getBinding().animationLayout.height.toFloat() + 32f.dpToPx()
        }

        val slide = TranslateAnimation(
            0f, 0f, -6f.dpToPx().toFloat(), -translateTo
        ).apply {
            this.duration = animationDuration
            this.fillAfter = !getBinding().orderReceiptBinding.payButton.isVisible
        }

        // Saved so the next expand in animateCourierRatingIn grows the space back by the same
        // amount.
        animatedHeight = translateTo.toInt()

        val heightAnimator: ValueAnimator = ValueAnimator.ofInt(animatedHeight, 6f.dpToPx()).apply {
            addUpdateListener { applyCourierRatingHeight(this@BuyerOrderDetailsActivity, it) }
            duration = animationDuration
        }

        slide.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation?) {
                // At 70% of the slide, the pay-button case shows shadow cards 3 and 4, two or more
                // visible cards show 1 and 2, and otherwise only card 1 shows. isAnimating is
                // cleared here, before the slide ends.
                objUtils.postDelayed((animationDuration.times(0.7)).toLong()) {
                    when {
                        getBinding().orderReceiptBinding.payButton.isVisible -> {
                            getBinding().shadowCard3.show()
                            getBinding().shadowCard4.show()
                        }

                        visibleCardCount() >= 2 -> {
                            getBinding().shadowCard2.show()
                            getBinding().shadowCard1.show()
                        }

                        else -> {
                            getBinding().shadowCard1.show()
                        }
                    }
                    isAnimating = false
                }

                // The height shrinks only without the pay button, when animationLayout is the
                // layout being slid.
                if (!getBinding().orderReceiptBinding.payButton.isVisible) heightAnimator.start()

            }

            override fun onAnimationEnd(animation: Animation?) {
                when {
                    getBinding().orderReceiptBinding.payButton.isVisible ->
                        getBinding().animationSubLayout.visibility = View.GONE
                }
                chatManager?.registerScrollListener(false)
                setContentHeight(getBinding().content.height)
            }

            override fun onAnimationRepeat(animation: Animation?) {}

        })
        when {
            getBinding().orderReceiptBinding.payButton.isVisible -> getBinding().animationSubLayout.startAnimation(slide)
            else -> getBinding().animationLayout.startAnimation(slide)
        }
    }


    /**
     * Shown only while isM4bRejectionPending holds and no dialog is already on screen. Accepting
     * opens the reorder screen directly when lastOrderBean exists. Otherwise the dialog shows
     * progress and handleLastOrderState finishes the job; isM4bRejectionPending is still true
     * there, because the flag is saved only inside openReorderScreen.
     */
    private fun showAlertDialogIfNeeded() {
        if (isM4bRejectionPending() && alertDialog?.isShowing != true) {
            val onConfirm = ConfirmListener {
                if (::lastOrderBean.isInitialized) {
                    openReorderScreen(lastOrderBean, true)
                } else {
                    alertDialogHelper.showProgress()
                    viewModel.fetchInactiveOrders(this@BuyerOrderDetailsActivity)
                }
            }
            // The dialog is only built when the order-details labels are present.
            orderDetail.labels.order?.orderDetails?.let {
                alertDialogHelper = DialogUtils.buildDialogWithButton(
                    this@BuyerOrderDetailsActivity,
                    it.itemRejectedTitle,
                    it.itemRejectedDescription,
                    it.itemRejectedButtonText,
                    onConfirm
                )
                alertDialog = alertDialogHelper.show()
            }
        }
    }


    // True when payment is required and the order is not paid yet
    private fun isPaymentPending(): Boolean {
        // Requires showPay and an isPaid of exactly false; a null isPaid means not pending.
        return orderDetail.order?.details?.paymentInfo?.showPay == true &&
            orderDetail.order?.details?.paymentInfo?.isPaid == false
    }


    /**
     * Steps are loaded first. reCreateOrderStepView true reloads the view, while null or false
     * applies the detail in place. The view is hidden while waiting for a courier and shows its
     * description when isTagCollapsed is true.
     */
    private fun refreshOrderStateView(reCreateOrderStepView: Boolean? = null) {
        getBinding().orderStateView.show()
        getBinding().orderStateView.loadSteps(orderDetail)
        if (reCreateOrderStepView == true) {
            getBinding().orderStateView.reloadOrderDetail(orderDetail)
        } else {
            getBinding().orderStateView.applyOrderDetail(orderDetail)
        }
        if (getBinding().orderStateView.isWaitingForCourier(orderDetail)) {
            getBinding().orderStateView.hide()
        } else {
            getBinding().orderStateView.show()
        }
        getBinding().orderStateView.showDescription(isTagCollapsed())
    }


    // Follows the animated height, capped at the bottom bar's height while the pay button shows
    private fun onBottomSpaceAnimationUpdate(animation: ValueAnimator) {
        val spaceView: View = if (getBinding().orderReceiptBinding.payButton.isVisible) {
            getBinding().animationSubLayout
        } else {
            getBinding().animationLayout
        }
        val layoutParams = spaceView.layoutParams
        if (animation.animatedValue as Int <= getBinding().orderReceiptCard.height) {
            if (getBinding().orderReceiptBinding.payButton.isVisible) {
                layoutParams.height = getBinding().orderReceiptCard.height
            } else {
                layoutParams.height = animation.animatedValue as Int
            }
        } else {
            layoutParams.height = animation.animatedValue as Int
        }
        spaceView.parent.requestLayout()
    }


    /**
     * Decides which rating UI follows a rebind. For a delivered order missing a courier or store
     * rating, it shows the courier rating first (unless skipped or there is no courier), otherwise
     * the service form. In other cases it expands the payment section once and hides both forms.
     */
    private fun showRatingSections() {
        val courierBuyerRating = orderDetail.order?.details?.rating?.courierReceivedRatings?.byBuyer
        val storeBuyerRating = orderDetail.order?.details?.rating?.storeReceivedRatings?.byBuyer
        bonusAndCourierDetail.setArrowVisible(courierBuyerRating == null && isCallPhonePermitted)
        if (orderStatus() == OrderStatus2.DELIVERED
            && !isOrderCancelled
            && !isCallPhonePermitted
            && (storeBuyerRating == null || courierBuyerRating == null)
        ) {
            // The courier rating form is still on screen waiting for input
            if (getBinding().courierRatingContainer.isVisible
                && !isCourierRatingSkipped
                && courierBuyerRating == null
            ) {
                return
            }

            getBinding().courierRatingContainer.hide()
            getBinding().serviceRatingContainer.hide()
            // Builds the Order bean the rating views read; missing ids and pictures become empty
            // strings.
            Order().apply {
                setiBuyerId(orderDetail.order?.details?.buyer?.id ?: "")
                setiCourierId(orderDetail.order?.details?.courier?.id ?: "")
                setvBuyerPic(orderDetail.order?.details?.buyer?.profilePic ?: "")
                setvCourierPic(orderDetail.order?.details?.courier?.profilePic ?: "")
                setiOrderId(orderId)
                setvShopName(orderDetail.order?.details?.shop?.name)
                setvShopPic(orderDetail.order?.details?.shop?.logo)
                setvShopId(orderDetail.order?.details?.shop?.id)
                analyticsData = CTAnalyticsData(
                    ServiceType(
                        orderDetail.order?.details?.shop?.analyticsData?.serviceType?.id?.toInt(),
                        orderDetail.order?.details?.shop?.analyticsData?.serviceType?.name
                    ),
                    MainCategory(
                        orderDetail.order?.details?.shop?.analyticsData?.mainCategory?.id?.toInt(),
                        orderDetail.order?.details?.shop?.analyticsData?.mainCategory?.name
                    )
                )
                courierServiceRating = CourierServiceRating().apply {
                    branchName = orderDetail.order?.details?.branch?.name
                    hasSubmittedServiceReview = storeBuyerRating != null
                    reviewHeader = orderDetail.labels.order?.orderDetails?.ratings?.serviceReview
                }
            }.let { orderBean ->

                getBinding().serviceRatingContainer.removeAllViews()
                // Both containers are emptied, so each pass starts from one form at most.
                getBinding().courierRatingContainer.removeAllViews()
                if (!isCourierRatingSkipped) {
                    if (courierBuyerRating == null && orderDetail.order?.details?.courier != null) {
                        // If the courier panel is expanded, it is collapsed first and the rating
                        // waits 300 ms for that; otherwise the rating shows at once.
                        val delay = if (bonusAndCourierDetail.isExpanded) 300L else 0L
                        if (bonusAndCourierDetail.isExpanded) {
                            bonusAndCourierDetail.isExpanded = false
                            bonusAndCourierDetail.expand(false)
                        }
                        getBinding().courierRatingContainer.show()
                        objUtils.postDelayed(delay) {
                            showCourierRating(orderBean)
                        }
                        // Returning here means the service form can only appear on a later pass.
                        return
                    }
                }
                if (storeBuyerRating == null) {
                    if (::bonusAndCourierDetail.isInitialized) {
                        bonusAndCourierDetail.showIfHasLocation()
                    }
                    getBinding().serviceRatingContainer.show()
                    getBinding().serviceRatingContainer.addView(
                        createRatingView(
                            WriteRatingReviewBean.from(orderBean), false, RatingSource.NONE, true,
                            object : RatingListener {
                                override fun onRatingStarted() {}

                                // Skipping hides the form without reporting anything and rebinds
                                // the payment status.
                                override fun onRatingSkipped() {
                                    hideKeyboard()
                                    getBinding().serviceRatingContainer.hide()
                                    refreshBottomSection()
                                }

                                override fun onRatingSubmitted(
                                    rating: Int,
                                    details: String?,
                                    ratingReasons: List<RatingReasonBean>
                                ) {
                                    // The submission is tracked and reported to the view model,
                                    // then the payment section expands once if it has not yet.
                                    trackServiceRatedOrderDetails(
                                        rating,
                                        details ?: "",
                                        ratingReasons,
                                        orderDetail
                                    )
                                    viewModel.onServiceRated(true)
                                    getBinding().serviceRatingContainer.hide()
                                    if (!isExpanded) {
                                        isExpanded = true
                                        animateCourierRatingIn()
                                    }
                                }


                            }
                        )
                    )
                }
            }
            return
        } else if (!isExpanded && !isOrderCancelled && !isCallPhonePermitted) {
            isExpanded = true
            animateCourierRatingIn()
        }
        getBinding().courierRatingContainer.hide()
        getBinding().serviceRatingContainer.hide()
    }


    private fun observeOrderPayment() {
        orderDetail.order?.details?.paymentInfo
            .notNull {
                bindBillStatus(this)
            }.ifNull {
                bindIssuedBill()
            }
    }

    override fun onResume() {
        super.onResume()
        // Acts only after a pause. With unread courier messages, the chat is given the order id
        // and its notification is cleared instead of reloading; otherwise, or before the first
        // load, the order is fetched again.
        if (isOrderRefreshing) {
            if (::orderDetail.isInitialized) {
                val unreadCount =
                    orderDetail.order?.details?.messages?.courierUnreadCount ?: 0
                if (unreadCount > 0) {
                    chatManager?.sendOrderId(orderId)
                    objUtils.clearOrderNotification(orderId)
                } else {
                    viewModel.fetchOrderDetails(true)
                }
            } else {
                viewModel.fetchOrderDetails(true)
            }
        }
        AppConstants.isOrderDetailsOpen = true
        AppConstants.isResumed = true
    }


    override fun onBonusSent() {
        // The courier panel updates its bonus state and closes its sheet, and the order is
        // reloaded. The offer panel updates its bonus visibility and closes its bonus sheet only
        // when its root is shown.
        bonusAndCourierDetail.updateBonusState()
        bonusAndCourierDetail.dismissBonusSheet()
        viewModel.fetchOrderDetails(true)
        if (buyerOfferAcceptManagerNew.isRootShown()) {
            buyerOfferAcceptManagerNew.updateBonusVisibility(true)
            buyerOfferAcceptManagerNew.dismissCourierBonusSheet()
        }
    }


    override fun onBroadcastReceived(intent: Intent) {

        // A broadcast without an action is ignored.
        when (intent.action ?: return) {
            "refresh_chat_screen" -> {
                viewModel.fetchOrderDetails(true)
            }

            "broadcast_chatstatus" -> {
                chatManager?.handleIncomingTyping(intent)
            }

            "Message_got" -> {
                // Reloads only when the chat button is hidden or no order is loaded yet; the
                // message is passed to the chat in every case.
                if (::orderDetail.isInitialized) {
                    if (orderDetail.order?.details?.messages?.showChatButton == false) {
                        viewModel.fetchOrderDetails(true)
                    }
                } else {
                    viewModel.fetchOrderDetails(true)
                }
                chatManager?.handleIncomingMessage(intent.extras)
            }

            "refresh_chat_list" -> {
                viewModel.fetchOrderDetails(true)
            }

            "bill_issued" -> {
                viewModel.fetchOrderDetails(true)
            }

            "seen_msg" -> {
                // Both seen_msg and recipt_got mark the chat read.
                chatManager?.markAllRead()
            }

            "recipt_got" -> {
                chatManager?.markAllRead()
            }

            "broadcast_internet_on_off" -> {
                // Only when the connection is back, a payment is in progress and this activity is
                // running does the payment manager abort the payment.
                if (!objUtils.isNetworkConnected) return
                if (!OrderPaymentManager.paymentInProgress ||
                    !AppUtils.isActivityRunning(this, BuyerOrderDetailsActivity::class.java)
                ) return
                orderPaymentManager.onPaymentAborted()
            }
        }
    }

    /**
     * Helpers here take the activity explicitly and reach its private members, which Kotlin
     * permits for a companion of the same class; the lambdas above pass this.
     */
    companion object {
        private fun updateCardWidth(
            activity: BuyerOrderDetailsActivity,
            animation: ValueAnimator,
        ) {
            val params = activity.getBinding().orderReceiptBinding.paidCard.layoutParams
            params.width = animation.animatedValue as Int
            activity.getBinding().orderReceiptBinding.paidCard.requestLayout()
        }

        /**
         * Runs after a pay tap: it shows the paid label, sizes the paid card to the pay button's
         * current width, sets isAmountHeaderShown (making isBusy true) and refreshes the payment
         * options.
         */
        private fun bindAmountHeader(activity: BuyerOrderDetailsActivity) {
            activity
                .getBinding()
                .orderReceiptBinding.paidText
                .text =
                activity.orderDetail.labels.order
                    ?.payment
                    ?.paid ?: ""
            activity
                .getBinding()
                .orderReceiptBinding.paidCard.layoutParams =
                activity
                    .getBinding()
                    .orderReceiptBinding.paidCard.layoutParams
                    .apply {
                        width = activity.getBinding().orderReceiptBinding.payButton.width
                    }
            activity.isAmountHeaderShown = true
            activity.orderPaymentManager.refreshPaymentOptions()
        }

        private fun onBackClicked(
            activity: BuyerOrderDetailsActivity,
            view: View,
        ) {
            activity.onBackPressed()
        }

        private fun handleOrderDetailState(
            activity: BuyerOrderDetailsActivity,
            state: Resource<*>,
        ) = when (state) {
            is Resource.Success<*> -> {
                // The first Success is recognised by orderDetail not yet being set, so the
                // tracking event and the order value log fire once per screen.
                if (!activity::orderDetail.isInitialized) {
                    trackOrderTrackingLoaded(state.data as BuyerOrderDetailQuery.Data)
                    activity.logOrderValue(state.data as BuyerOrderDetailQuery.Data)
                }
                activity.orderDetail = state.data as BuyerOrderDetailQuery.Data

                activity.isOrderRefreshing = false
                activity.orderHelpActionManager.setOrderDetails(activity.orderDetail)
                activity.orderPaymentManager.orderPaymentDetail =
                    OrderPaymentDetail().mapTo(activity.orderDetail, OrderNavigationTarget.ORDER_DETAILS)
                activity.orderPaymentManager.setOrderType(
                    if (activity.orderDetail.order
                            ?.details
                            ?.isM4b == true
                    ) {
                        "m4b"
                    } else {
                        "non_m4b"
                    },
                )
                // After a payment, the animation runs instead of a rebind; the chat, offer panel
                // and rejection dialog update in both cases.
                if (!activity.isPaymentCompleted) {
                    activity.bindOrderScreen()
                } else {
                    activity.animatePaymentDone()
                }
                activity.setupChat(activity)
                activity.buyerOfferAcceptManagerNew.initialize()
                activity.showAlertDialogIfNeeded()
            }
            is Resource.Error<*> -> {
                // A failed reload after payment still plays the paid animation; the error dialog
                // is given activity.finish as its callback.
                if (activity.isPaymentCompleted) {
                    activity.animatePaymentDone()
                }
                activity.showErrorDialog(state.message as String) { activity.finish() }
            }
            is Resource.Idle<*> -> {
                // Idle carries isLoading, which switches between loader and content.
                activity.setLoadingState(state.isLoading)
            }
            else -> Unit
        }

        private fun handleLastOrderState(
            activity: BuyerOrderDetailsActivity,
            state: Resource<*>,
        ) = when (state) {
            is Resource.Success<*> -> {
                // Stores the bean and opens the reorder screen, which finishes this activity; the
                // rejection flag is read at this moment.
                activity.lastOrderBean = state.data as LastOrderBean
                // The reorder screen also depends on whether the order was an m4b that got rejected.
                activity.openReorderScreen(activity.lastOrderBean, activity.isM4bRejectionPending())
            }
            is Resource.Error<*> -> {
                activity.showMessage(state.message as String)
            }
            is Resource.Idle<*> -> {
                // The loader shows on the reorder button while the fetch runs.
                if (state.isLoading) {
                    activity.getBinding().reOrderButton.showLoader()
                } else {
                    activity.getBinding().reOrderButton.showText()
                }
            }
            else -> Unit
        }

        /**
         * CENTER_CROP builder for the reorder-unavailable image, created lazily through
         * reorderImageRequest.
         */
        private fun createReorderImageLoader(activity: BuyerOrderDetailsActivity): ImageLoader.Builder =
            ImageLoader
                .with(
                    activity.getBinding().reorderUnavailableBinding.ivReorderUnavailable,
                ).fitType(ImageCropType.CENTER_CROP)


        /**
         * Applies the courier-rating height as part of an animator update.
         */
        private fun applyCourierRatingHeightStep(activity: BuyerOrderDetailsActivity, animator: ValueAnimator) {
            // Sets the rating container height on each frame; requestLayout on the parent makes
            // the change visible.
            activity.getBinding().courierRatingContainer.layoutParams.height = animator.animatedValue as Int
            activity.getBinding().courierRatingContainer.parent.requestLayout()
        }

        /**
         * Clears the map-opened flag.
         */
        private fun clearMapOpened(activity: BuyerOrderDetailsActivity) {
            activity.isMapOpened = false
        }

        /**
         * Shows the keyboard for this screen.
         */
        private fun showKeyboardFor(activity: BuyerOrderDetailsActivity) = activity.showKeyboard(activity.getBinding().orderChatBinding.recordingView.messageView)

        /**
         * Applies the payment-section height as part of an animator update.
         */
        private fun applyPayHeight(activity: BuyerOrderDetailsActivity, animator: ValueAnimator) {
            // Picks the layout that animateCourierRatingIn translated: animationSubLayout while
            // the pay button shows, animationLayout otherwise.
            if (activity.getBinding().orderReceiptBinding.payButton.isVisible) {
                activity.getBinding().animationSubLayout.layoutParams.height = animator.animatedValue as Int
                activity.getBinding().animationSubLayout.parent.requestLayout()
            } else {
                activity.getBinding().animationLayout.layoutParams.height = animator.animatedValue as Int
                activity.getBinding().animationLayout.parent.requestLayout()
            }
        }

        /**
         * Applies the courier-rating height as part of an animator update.
         */
        private fun applyCourierRatingHeight(activity: BuyerOrderDetailsActivity, animator: ValueAnimator) {
            // Used by the height animator in animateBottomBar, frame by frame.
            activity.getBinding().courierRatingContainer.layoutParams.height = animator.animatedValue as Int
            activity.getBinding().courierRatingContainer.parent.requestLayout()
        }

        /**
         * Expands the order state card when the keyboard is shown and no rating is visible.
         */
        private fun maybeExpandCourierRating(activity: BuyerOrderDetailsActivity) {
            // The gap is measured in raw pixels, with no dp scaling. For example, a 2000 px root
            // and 1300 px content give 700, at or above 500, so it continues; 2000 and 1700 give
            // 300 and it stops.
            val heightDiff = activity.getBinding().content.rootView.height - activity.getBinding().content.height
            if (heightDiff < 500) return

            // Expands only when isTagCollapsed is true and no rating form is on screen.
            if (activity.isTagCollapsed() && !activity.getBinding().courierRatingContainer.isVisible && !activity.getBinding().serviceRatingContainer.isVisible) {
                activity.animateCourierRatingIn()
            }
        }

        fun lastOrderIntent(context: Context?, item: LastOrderBean): Intent {
            return Intent(context, BuyerOrderDetailsActivity::class.java).apply {
                // orderId is stored as text, and the bean rides along as a Parcelable so
                // setupViews can restore lastOrderBean and reorder without a fetch.
                putExtra(AppConstants.orderIdKey, item.orderId.toString())
                putExtra(AppConstants.shopNameKey, item.shop?.vName ?: "")
                putExtra(AppConstants.lastOrderBeanKey, item)
            }
        }

        fun activeOrderIntent(
            context: Context?,
            item: MyOrdersActive,
            itemPosition: Int
        ): Intent {
            return Intent(context, BuyerOrderDetailsActivity::class.java).apply {
                putExtra(AppConstants.orderIdKey, item.iOrderId)
                putExtra(AppConstants.shopNameKey, item.vShopName)
                putExtra(AppConstants.itemPositionKey, itemPosition)
                // The extras carry the list position and unread count, the latter converted with
                // toInt.
                putExtra(AppConstants.unreadCountKey, item.unread.toInt())
            }
        }

        fun orderIntent(context: Context?, orderId: String): Intent {
            // Only the order id is set, so reordering from a screen opened this way first fetches
            // inactive orders.
            return Intent(context, BuyerOrderDetailsActivity::class.java).apply {
                putExtra(AppConstants.orderIdKey, orderId)
            }
        }

    }
}
