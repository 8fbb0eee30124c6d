/*
 * Builds the checkout from views that each own one part, and wires them to two view models.
 * onCreate restores the written order into CreateOrderController and sets up the location rows,
 * coupon, wallet, payment and bonus views. It then starts a check-discount call, whose result
 * binds those views and picks nearby saved places. Each change to places, coupon, wallet or
 * payment requests a new estimate, and a loaded estimate requests the payment flow options. Place
 * order validates the composer and the places, then posts the order built by writtenOrderBean; the
 * result opens the order and finishes with a result for the opener.
 */
package com.prilaria.createorder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.order.bonus.BonusRepositoryImpl
import app.order.bonus.BonusViewModel
import app.order.bonus.GetBonusUseCase
import com.prilaria.bean.EstimatedCostDetail
import com.prilaria.service.OrderCompsDetails
import app.graphql.OrderPaymentFlowQuery
import app.order2.CreateOrderViewModel
import service.ServiceArgs
import app.graphql.BaseActivity
import app.analytics.Analytics
import app.common.AppConstants
import app.binding.SpecialServiceCheckoutBinding
import app.common.OrderFlow
import app.discount.PaymentSelectionButton
import app.location5.DeliveryType
import app.order2.ComposerMode
import app.order2.CreateOrderBean
import app.order2.LocationSelectionData
import com.apollographql.apollo3.api.Optional
import com.prilaria.bean.CallType
import com.prilaria.bean.CheckDiscountBean
import com.prilaria.bean.CheckDiscountCall
import com.prilaria.bean.CouponDetailBean
import com.prilaria.bean.OrderPaymentFlowRequest
import com.prilaria.bean.PostOrder
import com.prilaria.location.LocationRequestData
import com.prilaria.location.LocationResultData
import com.prilaria.location.SelectLocationActivity
import com.prilaria.payment.selection.checkout.view.CheckoutPaymentView
import com.prilaria.shopmenu.ShopCouponView
import com.prilaria.shopmenu.costAndPaymentFlow
import com.prilaria.shopmenu.WalletPaymentViewHolder
import com.prilaria.shopmenu.menuEstimateRequest
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.TakeImages
import retrofit2.Response
import com.prilaria.R
import resource.Resource
import resource.isLoading

/**
 * The written order's checkout, opened by the order form (NonM4BOrderDetailsFragment) with the order written so
 * far: the composer holds the text and photos, the places, coupon, wallet, bonus and payment show, and place order
 * sends the order; back hands the details back to the form.
 */
class SpecialServiceActivity : BaseActivity(), CreateOrderController.CreateOrderListener,
    BookmarkLocationViewHolder.LocationActionListener, ShopCouponView.CouponListener,
    CheckoutPaymentView.PaymentSelectionListener, WalletPaymentViewHolder.WalletToggleListener,
    PaymentSelectionButton.PaymentClickListener {

    /**
     * Extras are read lazily on first access. serviceArgs and orderCompsDetails throw with their
     * key as message when missing, and orderCompsDetails is first read in onCreate.
     */
    private val serviceId: String? by extra<String>(AppConstants.EXTRAS_SERVICE_ID)
    private val serviceName: String? by extra<String>(AppConstants.EXTRAS_SERVICE_NAME)
    private val isEditMode: Boolean? by extra<Boolean>(AppConstants.EXTRAS_IS_EDIT_MODE)
    private val shopId: String? by extra<String>(AppConstants.EXTRAS_SHOP_ID)
    private val serviceArgs: ServiceArgs.Payload by extraNotNull<ServiceArgs.Payload>(AppConstants.EXTRAS_SERVICE_ARGS)
    private val orderCompsDetails: OrderCompsDetails by extraNotNull<OrderCompsDetails>(AppConstants.EXTRAS_ORDER_COMPS_DETAILS)

    /**
     * The factory runs only when the provider holds no BonusViewModel for this activity, so the
     * same instance survives configuration changes.
     */
    private val bonusViewModel: BonusViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                return BonusViewModel(GetBonusUseCase(BonusRepositoryImpl(this@SpecialServiceActivity))) as U
            }
        }).get(BonusViewModel::class.java)
    }

    /**
     * Same pattern. CreateOrderViewModel holds the check-discount, estimate, payment-flow and
     * order results observed in onCreate.
     */
    private val createOrderViewModel: CreateOrderViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                return CreateOrderViewModel(objUtils) as U
            }
        }).get(CreateOrderViewModel::class.java)
    }

    private lateinit var binding: SpecialServiceCheckoutBinding
    private lateinit var orderComposer: CreateOrderController
    private lateinit var locationSelectionData: LocationSelectionData
    private lateinit var locationSelection: BookmarkLocationViewHolder
    private lateinit var couponView: ShopCouponView
    private lateinit var walletView: WalletPaymentViewHolder
    private lateinit var paymentView: CheckoutPaymentView
    private lateinit var placeOrderButton: PaymentSelectionButton
    private var paymentFlow: OrderPaymentFlowQuery.OrderPaymentOption? = null
    /**
     * Row type of the picker in flight: 1 delivery, 2 pickup, 3 drop-off, as in the holder's
     * constants. openPicker sets it before launch, and it is passed back with the result.
     */
    private var pickerLocationType = 3
    private val shopDetails get() = PrilariaApp.getInstance().shopDetails

    /**
     * Only RESULT_OK results reach the holder; a cancelled picker leaves the row unchanged.
     */
    private val locationPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) locationSelection.onLocationResult(pickerLocationType, LocationResultData.fromIntent(it.data))
    }
    private val imagePicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) orderComposer.onImageResult(it.data)
    }
    /**
     * The photo picked for a saved place comes back in the extras. restoreState adds it to the
     * stored request and reopens the location picker.
     */
    private val bookmarkPhotoPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val extras = it.data?.extras
        if (it.resultCode == RESULT_OK && extras != null) locationSelection.restoreState(extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SpecialServiceCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleText.text = shopDetails.shop?.vName
        // Back sends the order details back; the order screen refills its composer with them.
        onBackPressedDispatcher.addCallback(this) {
            setResult(RESULT_OK, Intent().putExtra(extraKey, orderComposer.buildOrderDetails()))
            finish()
        }
        binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // List mode is used when the shop shows an item list, text mode otherwise. The composer
        // then shows its item views and is filled from the passed order.
        orderComposer = CreateOrderController(objUtils, binding.orderComposer, this).apply {
            setMode(if (shopDetails.shop?.isShowItemList() == true) ComposerMode.LIST_MODE else ComposerMode.TEXT_AREA_MODE)
            showItemViews()
            restoreOrder(orderCompsDetails)
        }
        locationSelectionData = LocationSelectionData(shopDetails.shop)
        couponView = ShopCouponView(objUtils, binding.couponSection.root, this)
        walletView = WalletPaymentViewHolder(binding.wallet.root, this)
        walletView.showWalletDetails(null)
        paymentView = CheckoutPaymentView(objUtils, binding.paymentSection.root, shopDetails, this)
        // The regular place-order bar is hidden, and the special button is used instead.
        binding.placeOrderAndCost.placeOrder.root.visibility = View.GONE
        placeOrderButton = PaymentSelectionButton(objUtils, PrilariaApp.getInstance(), binding.placeOrderAndCost.specialPlaceOrder.root,
            paymentView, this)
        placeOrderButton.updatePlaceOrderState(true)
        binding.bonusView.bindViewModel(bonusViewModel)
        // Here a service means the shop offers pickup, and false marks this as not the menu
        // screen. setupLocationViews runs before any check-discount result arrives, which matters
        // because autoSelectNearestBookmarks reads the rows' visibility.
        locationSelection = BookmarkLocationViewHolder(objUtils, binding.locationSelection.root,
            locationSelectionData.getPickupAvailable() == 1, locationSelectionData, this, PrilariaApp.deepLinkBean, false)
        locationSelection.setupLocationViews()

        createOrderViewModel.checkDiscountLiveData.observe(this) {
            // Only successes are handled; loading and error states are ignored here.
            if (it !is Resource.Success) return@observe
            // A saved place added or removed loads the places again for that row only.
            if (it.data.callFrom == CallType.BOOKMARK_CHANGED) locationSelection.onCheckDiscountResponse(it.data.checkDiscountResponse, it.data.type)
            else applyCheckDiscount(it.data.checkDiscountResponse.body())
        }
        createOrderViewModel.estimatedCostLiveData.observe(this) { if (it is Resource.Success) onCostLoaded(it.data) }
        createOrderViewModel.postOrderData.observe(this) {
            // The loader follows the loading state. A success opens the placed order, and an error
            // shows its message.
            if (it.isLoading()) showLoader() else hideLoader()
            if (it is Resource.Success) onOrderPlaced(it.data)
            if (it is Resource.Error) showErrorDialog(it.message?.toString())
        }
        // The first check-discount call uses OTHERS, so its result goes to applyCheckDiscount.
        checkDiscount(CallType.OTHERS)

        // The price section waits for both the estimate and the payment options, then follows
        // each new estimate.
        val estimatedCostLiveData = costAndPaymentFlow(createOrderViewModel) { paymentFlow = it.firstOrNull() }
        observeEstimatedCostForSelectedPackage(estimatedCostLiveData)
    }

    /** GUESS: a payment step the buyer can't skip means the order is paid in advance. */
    private fun isAdvancePaymentFlow(paymentOption: OrderPaymentFlowQuery.OrderPaymentOption): Boolean =
        !paymentOption.optional

    private fun refreshPriceSection(estimatedCostDetail: EstimatedCostDetail, isAdvancePaymentFlow: Boolean) {
        // For example, "12.50" and "USD" give "12.50 USD". In the advance-payment case with a
        // message, the message follows on a second line.
        val total = "${estimatedCostDetail.actualTotalValue} ${estimatedCostDetail.currency}"
        binding.placeOrderAndCost.estimatedCost.tvDeliveryPrice.text =
            if (isAdvancePaymentFlow && estimatedCostDetail.advancePaymentMessage.isNotEmpty()) {
                "$total\n${estimatedCostDetail.advancePaymentMessage}"
            } else {
                total
            }
    }

    private fun observeEstimatedCostForSelectedPackage(
        estimatedCostLiveData: MediatorLiveData<Pair<EstimatedCostDetail?, List<OrderPaymentFlowQuery.OrderPaymentOption>?>>
    ) {
        estimatedCostLiveData.observe(
            this,
            object : Observer<Pair<EstimatedCostDetail?, List<OrderPaymentFlowQuery.OrderPaymentOption>?>> {
                override fun onChanged(data: Pair<EstimatedCostDetail?, List<OrderPaymentFlowQuery.OrderPaymentOption>?>) {
                    val (estimatedCostDetail, paymentOption) = data
                    // Nothing is refreshed when the cost is null or there are no payment options.
                    if (estimatedCostDetail != null && !paymentOption.isNullOrEmpty()) {
                        // Only the first payment option decides the advance-payment case.
                        val isAdvancePaymentFlow = isAdvancePaymentFlow(paymentOption[0])
                        refreshPriceSection(estimatedCostDetail, isAdvancePaymentFlow)
                    }
                }
            })
    }

    /**
     * The call carries an empty success response, the call type and the row type. type stays 0
     * except for BOOKMARK_CHANGED, where it names the row to reload. The last argument says
     * whether the shop offers pickup.
     */
    private fun checkDiscount(callType: CallType, type: Int = 0) = createOrderViewModel.fetchCheckDiscount(shopDetails,
        CheckDiscountCall(Response.success(null), callType, false, type), locationSelectionData.getPickupAvailable() == 1)

    /**
     * A null body is ignored. The bean is stored in the view model and bound to the coupon, wallet
     * and payment views before saved places are auto-selected. The estimate is requested last, so
     * it uses the places just chosen.
     */
    private fun applyCheckDiscount(bean: CheckDiscountBean?) {
        bean ?: return
        createOrderViewModel.setCheckDiscountBean(bean)
        couponView.bind(shopDetails, bean, true)
        walletView.showWalletDetails(bean.walletDetails)
        paymentView.updateFromDiscount(bean)
        locationSelection.autoSelectNearestBookmarks(bean)
        refreshEstimatedCost()
    }

    /** Asks for the estimate of the written order between the chosen places, with the coupon, wallet, bonus and payment picked. */
    private fun refreshEstimatedCost() = createOrderViewModel.fetchEstimatedCost(menuEstimateRequest(locationSelectionData,
        couponView, paymentView, walletView, binding.bonusView, 0.0, shopDetails.shop?.vShopId).copy(isM4BOrder = false))

    /**
     * Asks for payment options for this cost at the drop-off point. A total or coordinate that is
     * not a number becomes 0.0, and a missing branch id is left absent. A payment list id of -1
     * means none is selected and is also left absent. Item cost is sent as 0.0.
     */
    private fun onCostLoaded(cost: EstimatedCostDetail) = createOrderViewModel.callOrderPaymentFlow(OrderPaymentFlowRequest(
        itemCost = 0.0,
        totalCost = cost.actualTotalValue.toDoubleOrNull() ?: 0.0,
        latitude = locationSelectionData.getDropoffLatitude()?.toDoubleOrNull() ?: 0.0,
        longitude = locationSelectionData.getDropoffLongitude()?.toDoubleOrNull() ?: 0.0,
        shopId = shopDetails.shop?.vShopId.orEmpty(),
        branchId = Optional.presentIfNotNull(shopDetails.shop?.shopBranchId?.toIntOrNull()),
        buyerPaymentOptionId = Optional.presentIfNotNull(paymentView.getSelectedOptionKey().listId.takeIf { it != -1 }),
    ))

    /** Place order: the written order goes to the shop's selected branch between the chosen places, with the payment picked. */
    override fun onPaymentPending() {
        // The checks run in order: an empty composer is reported before missing places, and only
        // the first failing check shows.
        val error = when {
            !orderComposer.hasContent() -> R.string.msg_write_your_order
            !locationSelection.isValidLocation() -> R.string.msg_select_order_locations
            else -> null
        }
        if (error != null) {
            showErrorDialog(getString(error))
            return
        }
        // paymentFlow is the code of the first payment option from the latest flow result, or null
        // if none has arrived yet.
        createOrderViewModel.callPlaceOrder(writtenOrderBean(shopDetails.shop, locationSelectionData, orderComposer, couponView,
            paymentView, binding.bonusView, paymentFlow?.code))
    }

    /** The order was placed: its screen opens, and the opener is told so it closes the shop page. */
    private fun onOrderPlaced(postOrder: PostOrder) {
        // The order cache is marked stale before the order opens. The M4B flow type opens the M4B
        // order screen; any other type opens the non-M4B one.
        val flowType = postOrder.orderFlowType
        AppConstants.orderCacheValid = false
        objUtils.openOrderDetails(postOrder.getiOrderId(),
            if (AppConstants.m4bTypeValue == flowType) OrderFlow.M4B_ORDER_FLOW else OrderFlow.NON_M4B_ORDER_FLOW)
        setResult(RESULT_OK, Intent()
            .putExtra(AppConstants.isOrderPlacedKey, true)
            .putExtra(AppConstants.orderIdKey, postOrder.getiOrderId())
            .putExtra(AppConstants.flowTypeKey, flowType))
        finish()
    }

    /**
     * Coupon, wallet and payment changes all lead to a new estimate. Applying a coupon first
     * reloads check-discount with ONLY_COUPONS, whose result goes through applyCheckDiscount and
     * then to the estimate.
     */
    override fun onPaymentClick() = paymentView.showPaymentTypesSheet()
    override fun onPaymentSelected() = refreshEstimatedCost()
    override fun onPaymentUpdated() = placeOrderButton.updatePlaceOrderState(true)
    override fun onActivationChanged(isActivated: Boolean) = refreshEstimatedCost()
    override fun onCouponToggled(show: Boolean) = refreshEstimatedCost()
    override fun onPromotionChanged(promotionGlobalId: Int) {}
    override fun onCouponsUpdated() = refreshEstimatedCost()
    override fun onCouponDialogClosed() {}
    override fun onCouponApplied(couponDetail: CouponDetailBean?) = checkDiscount(CallType.ONLY_COUPONS)
    override fun onOrderChanged() {}
    /**
     * The composer's camera button opens the image chooser; imagePicker hands the result back to
     * the composer.
     */
    override fun onCameraClick() = imagePicker.launch(TakeImages.getPickerIntent(this, getString(R.string.lbl_attach_photo_from)))
    override fun onError3(message: String, code: Int?, apiName: String) {
        showErrorDialog(message)
    }
    override fun onOpenImagePicker() =
        bookmarkPhotoPicker.launch(TakeImages.getPickerIntent(this, getString(R.string.lbl_attach_photo_from)))
    /**
     * A save or delete reloads saved places with BOOKMARK_CHANGED and the row type. The observer
     * hands that result to onCheckDiscountResponse, which also closes the holder's progress
     * dialog.
     */
    override fun onSelectionChanged(type: Int) = checkDiscount(CallType.BOOKMARK_CHANGED, type)
    override fun onBookmarksChanged() = onLocationUpdated()
    /**
     * Any place change first updates the coupon view for the new places, then requests the
     * estimate.
     */
    override fun onLocationUpdated() {
        couponView.applyLocation(locationSelectionData)
        refreshEstimatedCost()
    }
    override fun openPicker(data: LocationRequestData) {
        // Maps the picker mode to the holder's row types: PICKUP gives 2, DROPOFF gives 3, and
        // DELIVERY or any other mode gives 1.
        pickerLocationType = when (data.locationMode) {
            DeliveryType.PICKUP -> 2
            DeliveryType.DROPOFF -> 3
            else -> 1
        }
        locationPicker.launch(SelectLocationActivity.newIntent(this, data))
    }

    companion object {
        /** The result extra that carries the order details back to the order screen. */
        @JvmField
        val extraKey: String = AppConstants.EXTRAS_ORDER_COMPS_DETAILS

        /**
         * Sets only the order details and navigation source extras.
         */
        @JvmStatic
        fun createIntent(
            context: Context?,
            orderCompsDetails: OrderCompsDetails,
            navigationSource: Analytics.NavigationSource,
        ): Intent = Intent(context, SpecialServiceActivity::class.java).apply {
            putExtra(AppConstants.EXTRAS_ORDER_COMPS_DETAILS, orderCompsDetails)
            putExtra("extras_navigation_source", navigationSource)
        }
    }
}

// Reads an intent extra lazily, falling back to the default when it is missing or of another type.
private inline fun <reified T : Any> Activity.extra(key: String, default: T? = null) = lazy {
    // Bundle.get returns a value of any stored type, and the reified check keeps only a T. For
    // example, a stored Int read as a String gives the default.
    val value = intent?.extras?.get(key)
    if (value is T) value else default
}

// Like extra, but fails with the key as message when no value is available.
private inline fun <reified T : Any> Activity.extraNotNull(key: String, default: T? = null) = lazy {
    val value = intent?.extras?.get(key)
    // requireNotNull throws IllegalArgumentException with the key as message, for example when the
    // extra is absent and no default is given.
    requireNotNull(if (value is T) value else default) { key }
}

/** The written order that the written order's checkout and the shop page's order form place, from their screens' parts. */
internal fun writtenOrderBean(
    shop: com.prilaria.bean.Shop,
    places: LocationSelectionData,
    composer: CreateOrderController,
    coupon: ShopCouponView,
    payment: CheckoutPaymentView,
    bonus: com.prilaria.order.buyer.bonus.BuyerOrderBonusView,
    paymentFlow: String?,
): CreateOrderBean {
    // In list mode, the description is the items text, the free text goes into comments and the
    // content type is ITEM_LIST. In text mode, the free text is the description, comments are null
    // and the type is TEXT. The payment list id and card id come from one read of the selected
    // option, and discounts are sent only when a coupon is applied.
    val isItemList = composer.getMode() == ComposerMode.LIST_MODE
    val paymentKey = payment.getSelectedOptionKey()
    return CreateOrderBean(
        isService = places.getPickupAvailable() == 1,
        shopId = shop.vShopId,
        businessId = null,
        description = if (isItemList) composer.getItemsText() else composer.getText(),
        selectedCouponOption = coupon.couponId,
        selectedPaymentOption = paymentKey.listId,
        selectedCardId = paymentKey.cardId,
        isManualBranchSelect = shop.manualBranchSelect == 1,
        comments = composer.getText().takeIf { isItemList },
        promotionId = coupon.getSelectedCoupon()?.globalPromotionId ?: 0,
        cartContentType = if (isItemList) "ITEM_LIST" else "TEXT",
        arrayListImages = composer.getUploadImages(),
        locationSelectionData = places,
        businessOrderList = composer.buildFormFields(),
        isNonUpdatableIntegration = null,
        paymentFlow = paymentFlow,
        discounts = listOf(coupon.getAnalyticsParams()).takeIf { coupon.hasAppliedCoupon() },
        discountSource = coupon.discountSource,
        selectedBonus = bonus.selectedBonusAmount,
    )
}
