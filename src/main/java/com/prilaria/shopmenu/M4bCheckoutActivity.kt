package com.prilaria.shopmenu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.analytics.Analytics
import app.binding.ActivityCheckoutBinding
import app.binding.OrderPlacementBinding
import app.common.AppConstants
import app.common.AppConstants.MenuData
import app.common.OrderFlow
import app.discount.DiscountCallback
import app.graphql.OrderPaymentFlowQuery
import app.location5.DeliveryType
import app.order.bonus.BonusViewModel
import app.order2.CheckoutDetails
import app.order2.CreateOrderBean
import app.order2.CreateOrderViewModel
import app.order2.LocationSelectionData
import app.order2.OrderSubmitter
import app.places.SubmitBureauDataUseCase
import com.prilaria.utils.BureauManager
import data.repo.BureauRepositoryImp
import app.shopmenu.checkout.M4BCheckoutViewModel
import bookmarks.location.MapArea
import checkout.M4BCheckoutUIState
import com.apollographql.apollo3.api.Optional
import com.prilaria.R
import com.prilaria.bean.CheckDiscountBean
import com.prilaria.bean.CouponDetailBean
import com.prilaria.bean.EstimatedCostDetail
import com.prilaria.bean.EstimatedCostRequest
import com.prilaria.bean.OrderPaymentFlowRequest
import com.prilaria.bean.PaymentListBean
import com.prilaria.bean.PostOrder
import com.prilaria.createorder.BookmarkLocationViewHolder
import com.prilaria.location.LocationRequestData
import com.prilaria.location.LocationResultData
import com.prilaria.location.SelectLocationActivity
import com.prilaria.payment.AddCardBottomSheet
import com.prilaria.payment.selection.checkout.view.CheckoutPaymentView
import com.prilaria.shopmenu.bean.GetBusinessIdBean
import com.prilaria.shopmenu.bean.MenuItemBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.TakeImages
import kotlinx.coroutines.launch
import network.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import resource.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The checkout of a menu cart (the items picked in a shop's menu, or a grocery cart passed in):
 * the items, pickup and drop-off, the estimated cost, coupons, wallet, bonus and payment type.
 * Place order validates the cart as a business order and sends the order with it; the placed
 * order's screen opens and the opener hears of the order through the result.
 */
class M4bCheckoutActivity : ShopMenuActivity(), PlaceOrderButtonHolder.PlaceOrderListener,
    ShopCouponView.CouponListener, CheckoutPaymentView.PaymentSelectionListener,
    BookmarkLocationViewHolder.LocationActionListener, EstimatedCostController.EstimationCostListener,
    WalletPaymentViewHolder.WalletToggleListener, ShopMenuView.MenuUpdateListener {

    lateinit var binding: ActivityCheckoutBinding
    lateinit var choosePaymentTypeItem: CheckoutPaymentView
    lateinit var placeOrderButtonView: PlaceOrderButtonHolder
    lateinit var locationSelectionView: BookmarkLocationViewHolder
    lateinit var estimatedCostView: CheckoutCostViewHolder
    lateinit var couponListItem: ShopCouponView
    lateinit var walletView: WalletPaymentViewHolder
    lateinit var menuOrderItemView: ShopMenuView
    lateinit var locationSelectionData: LocationSelectionData
    val menuItems = ArrayList<MenuItemBean>()
    /** Whether a place order is on its way; the Place order button spins while it is. */
    var placeOrderLoading = false
        set(value) {
            field = value
            placeOrderButtonView.setLoadingState(value)
        }
    val prilariaApp: PrilariaApp get() = objPrilariaApp

    /** Reports the placed order to the device-fingerprint service (none when that SDK is not set up). */
    val analyticsTracker: SubmitBureauDataUseCase? by lazy {
        BureauManager.getOrCreate(PrilariaApp.appComponents)?.let {
            SubmitBureauDataUseCase(it, PrilariaApp.appComponents.sessionManager, BureauRepositoryImp())
        }
    }
    val callFromOf: String by lazy { StringExtraProvider(this, "call_from", "").invoke() as String }
    private val navigationSource: Analytics.NavigationSource? by lazy {
        ObjectExtraProvider(this, "extras_navigation_source", "").invoke() as? Analytics.NavigationSource
    }
    private val bonusViewModel: BonusViewModel by lazy { CheckoutViewModelInit(this, this).invoke() as BonusViewModel }
    private val createOrderViewModel: CreateOrderViewModel by lazy { ObjUtilsViewModelInit(this, this).invoke() as CreateOrderViewModel }
    private val checkoutViewModel: M4BCheckoutViewModel by lazy { ServiceViewModelInit(this).invoke() as M4BCheckoutViewModel }

    private var checkDiscountBean: CheckDiscountBean? = null
    private var paymentFlow: OrderPaymentFlowQuery.OrderPaymentOption? = null
    private var pickerLocationType = 1
    private var checkoutLogged = false

    private val locationPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            locationSelectionView.onLocationResult(pickerLocationType, LocationResultData.fromIntent(it.data))
        }
    }
    private val photoPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) menuOrderItemView.handleImagePicked(it.data)
    }
    private val bookmarkPhotoPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val extras = it.data?.extras
        if (it.resultCode == Activity.RESULT_OK && extras != null) locationSelectionView.restoreState(extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        val shopDetails = prilariaApp.shopDetails
        locationSelectionData = LocationSelectionData(intent)

        calculateItemTotals()
        fillCartList(menuItems)
        menuOrderItemView = ShopMenuView(this, objUtils, binding.menuOrderListItem.root, isFromGrocery, menuItems, isMenuOrder = true)
            .setListener(this)
        menuOrderItemView.setupListeners()
        menuOrderItemView.refreshMenu()

        estimatedCostView = CheckoutCostViewHolder(objUtils, binding.iEstimateCost.root, createOrderViewModel, this)
        estimatedCostView.updateCurrency(menuItems.firstOrNull()?.currency.orEmpty())
        estimatedCostView.showShopDetails(shopDetails)
        estimatedCostView.showInitialCost(itemsTotal())
        couponListItem = ShopCouponView(objUtils, binding.llCouponRoot.root, this)
        walletView = WalletPaymentViewHolder(binding.viewWallet.root, this)
        walletView.showWalletDetails(null)
        choosePaymentTypeItem = CheckoutPaymentView(objUtils, binding.llPaymentViewRoot.root, shopDetails, this)
        binding.llPlaceOrderRoot.root.visibility = android.view.View.GONE
        placeOrderButtonView = PlaceOrderButtonHolder(objUtils, prilariaApp, findViewById(R.id.placeOrderView)!!, choosePaymentTypeItem, this)
        placeOrderButtonView.setTotalAmount(app.common.Utils.formatAmount(itemsTotal()), menuItems.firstOrNull()?.currency.orEmpty())
        binding.bonusView.bindViewModel(bonusViewModel)

        locationSelectionView = BookmarkLocationViewHolder(
            objUtils, binding.viewLocationSelection.root, locationSelectionData.getPickupAvailable() == 1,
            locationSelectionData, this, PrilariaApp.deepLinkBean, false
        )
        shopDetails.shopStaticLabels?.let { locationSelectionView.bindStaticLabels(it) }
        locationSelectionView.setupLocationViews()

        observeCostAndPaymentFlow()
        lifecycleScope.launch { checkoutViewModel.uiState.collect(UiStateCollector(this@M4bCheckoutActivity)) }

        apiCallBack = object : DiscountCallback {
            override fun onCodeSubmitted(position: Int?, code: String?) {}
            override fun onDiscountChecked(discount: Response<CheckDiscountBean>) = applyCheckDiscount(discount)
            override fun onDiscountCheckedAt(discount: Response<CheckDiscountBean>, position: Int) {
                discount.body()?.let { checkDiscountBean = it }
                locationSelectionView.onCheckDiscountResponse(discount, position)
            }
            override fun onDiscountFailed(discount: Response<CheckDiscountBean>) {}
        }
        checkDiscount(true, true, false, 0, false, itemsTotal().toString())
        refreshPlaceOrderState()
    }

    private fun itemsTotal(): Double = menuItems.sumOf { it.itemQuantity * it.itemPrice }

    private fun applyCheckDiscount(response: Response<CheckDiscountBean>) {
        val bean = response.body() ?: return
        checkDiscountBean = bean
        createOrderViewModel.setCheckDiscountBean(bean)
        couponListItem.bind(prilariaApp.shopDetails, bean, menuItems.isNotEmpty())
        couponListItem.onGrandTotalChanged(itemsTotal())
        walletView.showWalletDetails(bean.walletDetails)
        choosePaymentTypeItem.updateFromDiscount(bean)
        locationSelectionView.autoSelectNearestBookmarks(bean)
        onUIStateUpdated(checkoutViewModel.uiState.value)
        refreshEstimatedCost()
    }

    /** The estimate and the payment flow of the order together; the first pair logs the checkout as loaded. */
    private fun observeCostAndPaymentFlow() {
        val costAndFlow = costAndPaymentFlow(createOrderViewModel) { options ->
            paymentFlow = options.firstOrNull()
            placeOrderButtonView.setAdvancePayment(paymentFlow?.let { flow -> isPayInAdvanceFlowOf(flow) } == true)
        }
        costAndFlow.observe(this, EstimatedCostObserver(costAndFlow, this))
    }

    /** A flow whose payment is not optional is paid before the order goes out. */
    fun isPayInAdvanceFlowOf(option: OrderPaymentFlowQuery.OrderPaymentOption): Boolean = !option.optional

    fun logCheckoutLoadedOf(cost: EstimatedCostDetail, isAdvancePayment: Boolean) {
        if (checkoutLogged) return
        checkoutLogged = true
        val details = checkoutDetails(cost, null, isAdvancePayment)
        lifecycleScope.launch { createOrderViewModel.trackCheckout(details) }
    }

    private fun checkoutDetails(cost: EstimatedCostDetail?, orderId: String?, isAdvancePayment: Boolean? = null) = CheckoutDetails(
        estimatedCost = cost,
        shopDetails = prilariaApp.shopDetails,
        paymentOption = choosePaymentTypeItem.getSelectedOption(),
        locationSelectionData = locationSelectionData,
        couponList = couponListItem.getCouponIds(),
        navigationSource = navigationSource,
        totalBasketCount = menuItems.sumOf { it.itemQuantity },
        cartAmount = itemsTotal(),
        isMenuLoaded = true,
        walletDetails = walletView.buildEventDetails(estimatedCostView.getWalletDiscount()),
        orderId = orderId,
        isAdvancePaymentEnabled = isAdvancePayment,
        itemNames = menuItems.joinToString { it.name.orEmpty() },
    )

    /**
     * The place picked on home (compared with the saved places) is the drop-off while none is chosen here. A saved
     * place goes as that bookmark (its name, note and id), as one picked in the drop-off row; it waits for the
     * checkout's discount answer (the row's saved places), and applyCheckDiscount applies it then.
     */
    internal fun onUIStateUpdated(state: M4BCheckoutUIState) {
        state.ifFailed { message -> app.common.Logger.error("checkout location: $message") }
        state.ifAvailable { place ->
            if (locationSelectionData.getDropoffLatitude() != null) return@ifAvailable
            val mode = if (locationSelectionData.getPickupAvailable() == 1) DeliveryType.DROPOFF else DeliveryType.DELIVERY
            val result = when (place) {
                is MapArea.NonBookmarkedArea ->
                    LocationResultData(place.latLng.latitude, place.latLng.longitude, place.geoCode.address, locationMode = mode)
                is MapArea.WithinBookmarkedBoundaries ->
                    if (checkDiscountBean == null) return@ifAvailable else LocationResultData(place.bookmark).copy(locationMode = mode)
            }
            locationSelectionView.onLocationResult(3, result)
        }
    }

    /** Asks for the estimate of the cart to the chosen places, with the coupon, wallet, bonus and payment picked. */
    fun refreshEstimatedCost() {
        val shop = prilariaApp.shopDetails.shop ?: return
        val request = menuEstimateRequest(locationSelectionData, couponListItem, choosePaymentTypeItem, walletView,
            binding.bonusView, itemsTotal(), shop.vShopId)
        if (!estimatedCostView.matchesRequest(request)) createOrderViewModel.fetchEstimatedCost(request)
        refreshPlaceOrderState()
    }

    private fun refreshPlaceOrderState() {
        placeOrderButtonView.refreshCardState(choosePaymentTypeItem, locationSelectionView.isValidLocation(), menuItems.isNotEmpty())
    }

    override fun onCostLoaded(estimatedCostDetail: EstimatedCostDetail) {
        placeOrderButtonView.setTotalAmount(estimatedCostDetail.actualTotalValue, estimatedCostDetail.currency)
        binding.highDemandPriceBanner.bindData(estimatedCostDetail.highDemandPricingBannerData)
        couponListItem.onGrandTotalChanged(estimatedCostDetail.actualTotalValue.toDoubleOrNull() ?: itemsTotal())
        val shop = prilariaApp.shopDetails.shop
        createOrderViewModel.callOrderPaymentFlow(
            OrderPaymentFlowRequest(
                itemCost = itemsTotal(),
                totalCost = estimatedCostDetail.actualTotalValue.toDoubleOrNull() ?: itemsTotal(),
                latitude = locationSelectionData.getDropoffLatitude()?.toDoubleOrNull() ?: 0.0,
                longitude = locationSelectionData.getDropoffLongitude()?.toDoubleOrNull() ?: 0.0,
                shopId = shop?.vShopId.orEmpty(),
                branchId = Optional.presentIfNotNull(shop?.shopBranchId?.toIntOrNull()),
                buyerPaymentOptionId = Optional.presentIfNotNull(choosePaymentTypeItem.getSelectedOptionKey().listId.takeIf { it != -1 }),
            )
        )
        refreshPlaceOrderState()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (!isLoading) refreshPlaceOrderState()
    }

    override fun onPlaceOrder(requiredPaymentInAdvance: Boolean) {
        if (placeOrderLoading) return
        if (!locationSelectionView.isValidLocation()) {
            showErrorDialog(getString(R.string.msg_select_order_locations))
            return
        }
        val selected = choosePaymentTypeItem.getSelectedOption()
        // A new card is added (and paid with) through the payment provider before the order goes out.
        if (selected is PaymentListBean && selected.isCard) {
            AddCardBottomSheet(this, null).apply {
                show()
                setMessageCallback { placeOrder() }
            }
            return
        }
        placeOrder()
    }

    override fun onPaymentPending() {
        choosePaymentTypeItem.showPaymentTypesSheet()
    }

    /** Validates the cart as a business order; its id goes with the order that is then sent. */
    fun placeOrder() {
        if (isFinishing || !app.common.Utils.isNetworkAvailable(this)) return
        placeOrderLoading = true
        val body = buildOrderJson(menuItems).toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        ApiClient.getMenuApi().validateBusinessOrder(body, hashMapOf("language" to AppPrefs.getLanguageCode().uppercase()))
            .enqueue(object : Callback<GetBusinessIdBean> {
                override fun onResponse(call: Call<GetBusinessIdBean>, response: Response<GetBusinessIdBean>) {
                    if (isFinishing) return
                    val businessOrder = response.body()
                    when {
                        response.isSuccessful && businessOrder != null && businessOrder.code <= 300 && businessOrder.businessIdBean != null ->
                            submitOrder(businessOrder.businessIdBean.businessOrderId, businessOrder.businessIdBean.nonUpdatableIntegration)
                        response.isSuccessful -> orderRefused(businessOrder?.error)
                        else -> {
                            val menuError = parseMenuError(response.errorBody())
                            // A changed menu (400) marks the items that changed; the user edits them and places again.
                            if (menuError.code == 400) {
                                applyMenuErrors(menuError, menuItems)
                                menuOrderItemView.refreshMenu()
                            }
                            orderRefused(menuError.message)
                        }
                    }
                }

                override fun onFailure(call: Call<GetBusinessIdBean>, t: Throwable) {
                    if (isFinishing) return
                    orderRefused(getString(R.string.msg_error_server_issue))
                }
            })
    }

    private fun orderRefused(message: String?) {
        placeOrderLoading = false
        refreshPlaceOrderState()
        showTitledDialog(app.common.Utils.getOrDefaultError(this, message), getString(R.string.app_name))
    }

    private fun submitOrder(businessOrderId: String?, nonUpdatableIntegration: Boolean?) {
        val shop = prilariaApp.shopDetails.shop
        val order = menuOrderBean(shop, locationSelectionData, menuOrderItemView, couponListItem, choosePaymentTypeItem,
            estimatedCostView, binding.bonusView, menuItems, itemsTotal(), paymentFlow?.code, businessOrderId, nonUpdatableIntegration)
            .copy(selectedMBOBranchId = intent.getStringExtra("selected_mbo_branch_id"))
        val params = OrderSubmitter(objUtils).buildOrderParams(order)
        ApiClient.getApiService().createOrder(params.first, params.second).enqueue(PlaceOrderCallback(this))
    }

    /** The server did not take the order (its body code is above 300): its alert or message shows. */
    fun handleOrderPlacedOf(postOrder: PostOrder?) {
        placeOrderLoading = false
        refreshPlaceOrderState()
        when {
            postOrder?.isAppUpgradeRequired == true -> app.dialog.DialogUtils.showUpdateDialog(this, postOrder.message)
            postOrder?.code == 409 && !postOrder.alerts.isNullOrEmpty() -> showTitledDialog(postOrder.alerts.first(), getString(R.string.app_name))
            else -> showTitledDialog(app.common.Utils.getOrDefaultError(this, postOrder?.message), getString(R.string.app_name))
        }
    }

    fun getOrderId(): String = placeOrderButtonView.postOrder.getiOrderId().orEmpty()

    /** For a menu order, the places and the estimate it was placed with are reported. */
    fun submitLocationAndCost(shouldSubmitLocation: Boolean) {
        if (!shouldSubmitLocation) return
        val details = checkoutDetails(estimatedCostView.costDetail, getOrderId())
        lifecycleScope.launch { createOrderViewModel.trackLocationUpdate(details) }
    }

    /** The order was placed: its screen opens, and the opener is told so it empties the cart. */
    fun onOrderActionResult(orderId: String) {
        placeOrderLoading = false
        hideLoader()
        val flowType = placeOrderButtonView.postOrder.orderFlowType
        val flow = if (AppConstants.m4bTypeValue == flowType) OrderFlow.M4B_ORDER_FLOW else OrderFlow.NON_M4B_ORDER_FLOW
        AppConstants.orderCacheValid = false
        objUtils.openOrderDetails(orderId, flow)
        setResult(RESULT_OK, Intent()
            .putExtra(AppConstants.isOrderPlacedKey, true)
            .putExtra(AppConstants.orderIdKey, orderId)
            .putExtra(AppConstants.flowTypeKey, flowType))
        finish()
    }

    override fun onCouponToggled(show: Boolean) = refreshEstimatedCost()
    override fun onPromotionChanged(promotionGlobalId: Int) {}
    override fun onCouponsUpdated() = refreshEstimatedCost()
    override fun onCouponDialogClosed() {}
    override fun onCouponApplied(couponDetail: CouponDetailBean?) {
        checkDiscount(true, true, false, 0, false, itemsTotal().toString())
    }

    override fun onPaymentSelected() = refreshEstimatedCost()
    override fun onPaymentUpdated() = refreshPlaceOrderState()
    override fun onActivationChanged(isActivated: Boolean) = refreshEstimatedCost()

    override fun onError3(message: String, code: Int?, apiName: String) {
        showErrorDialog(message)
    }

    override fun onOpenImagePicker() {
        bookmarkPhotoPicker.launch(TakeImages.getPickerIntent(this, getString(R.string.lbl_attach_photo_from)))
    }

    /** A saved place was added or removed: the places are loaded again for that row. */
    override fun onSelectionChanged(type: Int) {
        checkDiscount(false, false, true, type, false, itemsTotal().toString())
    }

    override fun onBookmarksChanged() = onLocationUpdated()

    override fun onLocationUpdated() {
        couponListItem.applyLocation(locationSelectionData)
        refreshEstimatedCost()
    }

    override fun openPicker(data: LocationRequestData) {
        pickerLocationType = when (data.locationMode) {
            DeliveryType.PICKUP -> 2
            DeliveryType.DROPOFF -> 3
            else -> 1
        }
        locationPicker.launch(SelectLocationActivity.newIntent(this, data))
    }

    override fun onMenuChanged() {}

    override fun onTotalsUpdated() = onQuantityChanged()

    override fun onQuantityChanged() {
        estimatedCostView.showInitialCost(itemsTotal())
        couponListItem.onGrandTotalChanged(itemsTotal())
        refreshEstimatedCost()
    }

    override fun onAddItemClick() = finish()

    override fun onAddPhotoClick() {
        photoPicker.launch(TakeImages.getPickerIntent(this, getString(R.string.lbl_attach_photo_from)))
    }

    override fun onNotesOpened() {}

    override fun onItemDeleted(removedItem: MenuItemBean) {
        removedItem.itemQuantity = 0
        if (menuItems.isEmpty()) finish() else onQuantityChanged()
    }

    override fun onRemovedItemsCleared() {}

    override fun onItemRemoved() = refreshPlaceOrderState()
}

/** The estimate request of a menu cart between the chosen places, with the coupon, payment, wallet and bonus picked. */
internal fun menuEstimateRequest(
    places: LocationSelectionData,
    coupon: ShopCouponView,
    payment: CheckoutPaymentView,
    wallet: WalletPaymentViewHolder,
    bonus: com.prilaria.order.buyer.bonus.BuyerOrderBonusView,
    itemsCost: Double,
    shopId: String?,
) = EstimatedCostRequest(
    pickupLatitude = places.getPickupLatitude(),
    pickupLongitude = places.getPickupLongitude(),
    dropOffLatitude = places.getDropoffLatitude(),
    dropOffLongitude = places.getDropoffLongitude(),
    couponId = coupon.couponId.takeIf { it != -1 }?.toString().orEmpty(),
    discountType = coupon.discountType.takeIf { it != -1 }?.toString().orEmpty(),
    discountSource = coupon.discountSource,
    itemsCost = itemsCost,
    paymentOptionId = payment.getSelectedOptionKey().listId.takeIf { it != -1 }?.toString().orEmpty(),
    isM4BOrder = true,
    isPickupAvailable = places.getPickupAvailable() == 1,
    isDropOffAvailable = places.getDropoffAvailable() == 1,
    shopId = shopId,
    isWalletEnabled = wallet.isSelectionActive(),
    bonusAmount = bonus.selectedBonusAmount,
    bonusEmoji = bonus.selectedBonusEmoji,
)

/** The estimate and the payment flow of an order together, once both came; [onOptions] takes each payment flow answer. */
internal fun costAndPaymentFlow(
    viewModel: CreateOrderViewModel,
    onOptions: (List<OrderPaymentFlowQuery.OrderPaymentOption>) -> Unit,
): MediatorLiveData<Pair<EstimatedCostDetail?, List<OrderPaymentFlowQuery.OrderPaymentOption>?>> {
    val costAndFlow = MediatorLiveData<Pair<EstimatedCostDetail?, List<OrderPaymentFlowQuery.OrderPaymentOption>?>>()
    var cost: EstimatedCostDetail? = null
    var options: List<OrderPaymentFlowQuery.OrderPaymentOption>? = null
    costAndFlow.addSource(viewModel.estimatedCostLiveData) {
        if (it is Resource.Success) {
            cost = it.data
            if (options != null) costAndFlow.value = Pair(cost, options)
        }
    }
    costAndFlow.addSource(viewModel.orderListData) {
        if (it is Resource.Success) {
            options = it.data.filterNotNull().also(onOptions)
            if (cost != null) costAndFlow.value = Pair(cost, options)
        }
    }
    return costAndFlow
}

/** The menu order that the checkout and the reorder place, from their screens' parts. */
internal fun menuOrderBean(
    shop: com.prilaria.bean.Shop,
    places: LocationSelectionData,
    menu: ShopMenuView,
    coupon: ShopCouponView,
    payment: CheckoutPaymentView,
    cost: CheckoutCostViewHolder,
    bonus: com.prilaria.order.buyer.bonus.BuyerOrderBonusView,
    menuItems: ArrayList<MenuItemBean>,
    itemsCost: Double,
    paymentFlow: String?,
    businessId: String?,
    nonUpdatableIntegration: Boolean?,
): CreateOrderBean {
    val paymentKey = payment.getSelectedOptionKey()
    return CreateOrderBean(
        isService = places.getPickupAvailable() == 1,
        shopId = shop.vShopId,
        businessId = businessId,
        description = menu.buildItemsSummary(),
        selectedCouponOption = coupon.couponId,
        selectedPaymentOption = paymentKey.listId,
        selectedCardId = paymentKey.cardId,
        isManualBranchSelect = shop.manualBranchSelect == 1,
        comments = menu.getNotesText(),
        promotionId = coupon.getSelectedCoupon()?.globalPromotionId ?: 0,
        cartContentType = "MENU",
        arrayListImages = menu.uploadImages,
        arrayListOrderItem = menuItems,
        locationSelectionData = places,
        businessOrderList = hashMapOf(),
        grandTotal = cost.costDetail.actualTotalValue.toDoubleOrNull() ?: itemsCost,
        isNonUpdatableIntegration = nonUpdatableIntegration,
        paymentFlow = paymentFlow,
        discountSource = coupon.discountSource,
        selectedBonus = bonus.selectedBonusAmount,
        discounts = coupon.getAnalyticsParams().takeIf { coupon.hasAppliedCoupon() }?.let { listOf(it) },
    )
}
