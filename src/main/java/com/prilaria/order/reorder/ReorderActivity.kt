package com.prilaria.order.reorder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityReorderBinding
import app.common.AppConstants
import app.common.AppConstants.MenuData
import app.common.OrderFlow
import app.graphql.OrderPaymentFlowQuery
import app.order.bonus.BonusViewModel
import app.ordernow.HighDemandBannerPresenter
import app.order2.CreateOrderViewModel
import app.order2.LocationSelectionData
import app.order2.OrderInput
import app.reorder.ReorderViewModel
import app.shopmenu.MenuLoadMode
import app.shopmenu.ServiceMenuData
import com.prilaria.R
import com.prilaria.bean.CallType
import com.prilaria.bean.CouponDetailBean
import com.prilaria.bean.EstimatedCostDetail
import com.prilaria.shopmenu.menuEstimateRequest
import com.prilaria.shopmenu.menuOrderBean
import com.prilaria.createorder.LocationSelectionHolder
import com.prilaria.location.LocationRequestData
import com.prilaria.location.LocationResultData
import com.prilaria.location.SelectLocationActivity
import com.prilaria.payment.selection.checkout.view.CheckoutPaymentView
import com.prilaria.shopmenu.CheckoutCostViewHolder
import com.prilaria.shopmenu.EstimatedCostController
import com.prilaria.shopmenu.MenuSearchActivity
import com.prilaria.shopmenu.PlaceOrderButtonHolder
import com.prilaria.shopmenu.ShopCouponView
import com.prilaria.shopmenu.ShopMenuActivity
import com.prilaria.shopmenu.ShopMenuView
import com.prilaria.shopmenu.WalletPaymentViewHolder
import com.prilaria.shopmenu.bean.MenuItemBean
import com.prilaria.utils.TakeImages
import app.location5.DeliveryType
import kotlinx.coroutines.launch
import org.parceler.Parcels
import resource.Resource

/**
 * Reorder screen: a past order (given in the [ReOrderBundleData], or loaded by its lastOrderId)
 * placed again. Its shop, its cart and the shop's discount options load; the places come from the
 * past order (a row's map pick changes one); Add items opens the shop's menu search on the cart, and
 * what is added there joins it; the cost, coupon, wallet and payment type show; Place order validates the cart as a
 * business order and sends it, and the placed order's screen opens.
 */
class ReorderActivity : ShopMenuActivity(), PlaceOrderButtonHolder.PlaceOrderListener,
    ShopCouponView.CouponListener, CheckoutPaymentView.PaymentSelectionListener,
    LocationSelectionHolder.LocationSelectionListener, EstimatedCostController.EstimationCostListener,
    WalletPaymentViewHolder.WalletToggleListener, ShopMenuView.MenuUpdateListener {

    private val bundleDataProvider = BundleDataProvider(this, EXTRA_REORDER_DATA, null)

    var reOrderBundleData: ReOrderBundleData? = null

    lateinit var binding: ActivityReorderBinding
    lateinit var menuOrderItemView: ShopMenuView
    lateinit var placeOrderButtonView: PlaceOrderButtonHolder
    lateinit var couponListItem: ShopCouponView
    lateinit var walletView: WalletPaymentViewHolder
    lateinit var orderSummary: OrderSummary
    lateinit var locationSelectionView: LocationSelectionHolder
    lateinit var estimatedCostView: CheckoutCostViewHolder
    lateinit var choosePaymentTypeItem: CheckoutPaymentView
    private lateinit var highDemandBanner: HighDemandBannerPresenter
    private lateinit var locationSelectionData: LocationSelectionData

    val reorderViewModel: ReorderViewModel by lazy { ReorderDetailViewModelProvider(this, this).invoke() as ReorderViewModel }
    val viewModel: ReorderViewModel get() = reorderViewModel
    private val createOrderViewModel: CreateOrderViewModel by lazy { ReorderViewModelProvider(this, this).invoke() as CreateOrderViewModel }
    private val bonusViewModel: BonusViewModel by lazy { ReorderShopViewModelProvider(this, this).invoke() as BonusViewModel }

    val menuItems = ArrayList<MenuItemBean>()
    var estimatedCostDetail: EstimatedCostDetail? = null
    var isOrderFlowPayLater = false
    var isAdvancePayment = false
    var isAdvancePaymentDone = false
    var isRefreshRequired = false
    var isOrderEnabled = true
    private var paymentFlow: OrderPaymentFlowQuery.OrderPaymentOption? = null
    private var placeOrderLoading = false
    private var lastOrderPlacesApplied = false
    private var pickerLocationType = 2

    private val menuSearch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val savedItems = it.data?.getParcelableExtra<Parcelable>(AppConstants.savedItemsKey)
        if (it.resultCode == Activity.RESULT_OK && savedItems != null) {
            MenuData.menuCategories = Parcels.unwrap(savedItems)
            fillCartList(menuItems, true)
            refreshCartFromPayment()
        }
    }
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
        if (it.resultCode == Activity.RESULT_OK && extras != null) locationSelectionView.onBookmarkImagePicked(extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReorderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { finish() }
        menuOrderItemView = ShopMenuView(this, objUtils, binding.menuItemView.root, false, menuItems, isFromReOrder = true, isMenuOrder = true)
            .setListener(this)
        menuOrderItemView.setupListeners()
        couponListItem = ShopCouponView(objUtils, binding.couponView.root, this)
        walletView = WalletPaymentViewHolder(binding.walletView.root, this)
        walletView.showWalletDetails(null)
        orderSummary = OrderSummary(binding.composerView)
        estimatedCostView = CheckoutCostViewHolder(objUtils, binding.m4bStub.apply { layoutResource = R.layout.bill_cost }.inflate(),
            createOrderViewModel, this)
        binding.bonusView.bindViewModel(bonusViewModel)
        highDemandBanner = HighDemandBannerPresenter(binding.highDemandBanner)

        lifecycleScope.launch { observeLastOrderDetailJob() }
        lifecycleScope.launch { shopDetailsFlowCollectorJob() }
        lifecycleScope.launch { menuFlowCollectorJob() }
        lifecycleScope.launch { paymentOptionsFlowCollectorJob() }
        lifecycleScope.launch { DiscountCallFlowJob(this@ReorderActivity).run() }
        lifecycleScope.launch { ValidateMenuFlowJob(this@ReorderActivity).run() }
        lifecycleScope.launch { PlaceOrderFlowJob(this@ReorderActivity).run() }
        lifecycleScope.launch { BooleanFlowJob(this@ReorderActivity).run() }

        reOrderBundleData = bundleDataProvider()
        val data = reOrderBundleData
        when {
            data?.lastOrderBean != null -> bindOrderSummaryFromLastOrder()
            !data?.lastOrderId.isNullOrEmpty() -> reorderViewModel.loadLastOrder(data!!.lastOrderId!!)
            else -> finish()
        }
    }

    /** Shows the past order's lines and loads its shop; an order that can't be placed again says why. */
    fun bindOrderSummaryFromLastOrder() {
        val order = reOrderBundleData?.lastOrderBean ?: return
        reorderViewModel.lastOrder = order
        binding.titleText.text = order.getShopName().orEmpty()
        orderSummary.bindOrder(order)
        val availability = order.reorderAvailability
        if (availability != null && !availability.isAvailable) {
            isOrderEnabled = false
            availability.message?.let { showErrorDialog(it) }
            return
        }
        reorderViewModel.loadShopDetails()
    }

    /** The shop is loaded: the places of the past order, the payment row, and the order's cart. */
    fun bindOrderScreenFrom() {
        val shopDetails = objPrilariaApp.shopDetails
        MenuData.idState = shopDetails.shop.shopBranchId
        locationSelectionData = LocationSelectionData(shopDetails.shop)
        locationSelectionView = LocationSelectionHolder(objUtils, binding.locationView.root, locationSelectionData, this, null, true)
        choosePaymentTypeItem = CheckoutPaymentView(objUtils, binding.paymentView.root, shopDetails, this)
        placeOrderButtonView = PlaceOrderButtonHolder(objUtils, objPrilariaApp, binding.placeOrderView.root, choosePaymentTypeItem, this)
        estimatedCostView.showShopDetails(shopDetails)
        reorderViewModel.loadMenu()
    }

    /** The past order's cart came: its items are the order's items. */
    fun onMenuLoaded() {
        ServiceMenuData(this, -1, MenuLoadMode.NORMAL).storeMenu(reorderViewModel.reorderMenu)
        fillCartList(menuItems, true)
        estimatedCostView.updateCurrency(menuItems.firstOrNull()?.currency.orEmpty())
        estimatedCostView.showInitialCost(itemsTotal())
        menuOrderItemView.refreshMenu()
        refreshCartFromPayment()
    }

    fun getSummaryView(): OrderSummary = orderSummary

    fun getOrderItems(): ArrayList<MenuItemBean> = menuItems

    fun getPopupHost(): Activity = this

    private fun itemsTotal(): Double = menuItems.sumOf { it.itemQuantity * it.itemPrice }

    /** The cart changed (or its menu errors were marked): its totals and the estimate follow. */
    fun refreshCartFromPayment() {
        menuOrderItemView.refreshMenu()
        couponListItem.onGrandTotalChanged(itemsTotal())
        refreshEstimatedCost()
    }

    /** Asks for the estimate of the cart between the past order's places, with the coupon, wallet, bonus and payment picked. */
    fun refreshEstimatedCost() {
        if (!::locationSelectionView.isInitialized || menuItems.isEmpty()) return
        val shop = objPrilariaApp.shopDetails.shop ?: return
        val order = reOrderBundleData?.lastOrderBean ?: return
        // The past order's places are taken once the shop's saved places (its discount answer) are known.
        if (!lastOrderPlacesApplied && reorderViewModel.checkCall.replayCache.lastOrNull() is Resource.Success) {
            lastOrderPlacesApplied = true
            locationSelectionView.applyLastOrder(order, reorderViewModel.checkDiscountBean)
        }
        val request = menuEstimateRequest(locationSelectionData, couponListItem, choosePaymentTypeItem, walletView,
            binding.bonusView, itemsTotal(), shop.vShopId)
        if (!estimatedCostView.matchesRequest(request)) createOrderViewModel.fetchEstimatedCost(request)
        refreshPlaceOrderState()
    }

    private fun refreshPlaceOrderState() {
        if (!::choosePaymentTypeItem.isInitialized) return
        placeOrderButtonView.refreshCardState(choosePaymentTypeItem,
            isOrderEnabled && locationSelectionView.hasLocationSelection(), menuItems.isNotEmpty())
    }

    /** The payment flow of the order: one that must be paid before it goes out is an advance payment. */
    fun bindPaymentMethod(option: OrderPaymentFlowQuery.OrderPaymentOption) {
        paymentFlow = option
        isAdvancePayment = !option.optional
        isOrderFlowPayLater = option.code == PAY_LATER
    }

    fun notifyEstimatedCostLoaded(costDetail: EstimatedCostDetail, isAdvancePayment: Boolean) {
        placeOrderButtonView.setTotalAmount(costDetail.actualTotalValue, costDetail.currency)
        placeOrderButtonView.setAdvancePayment(isAdvancePayment)
    }

    override fun onCostLoaded(estimatedCostDetail: EstimatedCostDetail) {
        this.estimatedCostDetail = estimatedCostDetail
        highDemandBanner.setData(estimatedCostDetail.highDemandPricingBannerData)
        placeOrderButtonView.setTotalAmount(estimatedCostDetail.actualTotalValue, estimatedCostDetail.currency)
        couponListItem.onGrandTotalChanged(estimatedCostDetail.actualTotalValue.toDoubleOrNull() ?: itemsTotal())
        val discount = (itemsTotal() - (estimatedCostDetail.actualTotalIitemValue.toDoubleOrNull() ?: itemsTotal())).toInt()
        reorderViewModel.loadPaymentOptions(itemsTotal(), discount)
        refreshPlaceOrderState()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (!isLoading) refreshPlaceOrderState()
    }

    fun setLoadingState(isLoading: Boolean) {
        placeOrderLoading = isLoading
        if (::placeOrderButtonView.isInitialized) placeOrderButtonView.setLoadingState(isLoading)
    }

    override fun onPlaceOrder(requiredPaymentInAdvance: Boolean) {
        if (placeOrderLoading || !isOrderEnabled) return
        if (!locationSelectionView.hasLocationSelection()) {
            showErrorDialog(getString(R.string.msg_select_order_locations))
            return
        }
        val order = reOrderBundleData?.lastOrderBean ?: return
        val bean = menuOrderBean(objPrilariaApp.shopDetails.shop, locationSelectionData, menuOrderItemView, couponListItem,
            choosePaymentTypeItem, estimatedCostView, binding.bonusView, menuItems, itemsTotal(), paymentFlow?.code, null, null)
        reorderViewModel.validateM4BMenu(order.orderId.orEmpty(), OrderInput(bean, buildOrderJson(menuItems)))
    }

    /** The order went out: a conflict shows its alert, else the placed order's screen opens. */
    fun placeOrder() {
        setLoadingState(false)
        val postOrder = placeOrderButtonView.postOrder
        if (postOrder.code == 409 && !postOrder.alerts.isNullOrEmpty()) {
            showTitledDialog(postOrder.alerts.first(), getString(R.string.app_name))
            return
        }
        val flowType = postOrder.orderFlowType
        AppConstants.orderCacheValid = false
        objUtils.openOrderDetails(postOrder.getiOrderId(),
            if (AppConstants.m4bTypeValue == flowType) OrderFlow.M4B_ORDER_FLOW else OrderFlow.NON_M4B_ORDER_FLOW)
        finish()
    }

    override fun onPaymentPending() = choosePaymentTypeItem.showPaymentTypesSheet()

    override fun onCouponToggled(show: Boolean) = refreshEstimatedCost()
    override fun onPromotionChanged(promotionGlobalId: Int) {}
    override fun onCouponsUpdated() = refreshEstimatedCost()
    override fun onCouponDialogClosed() {}
    override fun onCouponApplied(couponDetail: CouponDetailBean?) = reorderViewModel.checkDiscount(CallType.ONLY_COUPONS, 0)
    override fun onPaymentSelected() = refreshEstimatedCost()
    override fun onPaymentUpdated() = refreshPlaceOrderState()
    override fun onActivationChanged(isActivated: Boolean) = refreshEstimatedCost()

    override fun onAddressTapped() {}
    override fun onImagePickerRequested() {
        bookmarkPhotoPicker.launch(TakeImages.getPickerIntent(this, getString(R.string.lbl_attach_photo_from)))
    }
    override fun onBookmarkChanged(type: Int) = reorderViewModel.checkDiscount(CallType.BOOKMARK_CHANGED, type)
    override fun onLocationsUpdated() = refreshEstimatedCost()
    override fun onViewRefreshed() = refreshPlaceOrderState()
    override fun onLocationModeChanged(locationMode: DeliveryType) = refreshEstimatedCost()
    override fun onLocationRequested(data: LocationRequestData) {
        pickerLocationType = if (data.locationMode == DeliveryType.PICKUP) 2 else 3
        locationPicker.launch(SelectLocationActivity.newIntent(this, data))
    }
    override fun showOkDialog(message: String, code: Int?, apiName: String?) {
        showErrorDialog(message)
    }

    override fun onMenuChanged() {}
    override fun onTotalsUpdated() = refreshCartFromPayment()
    override fun onQuantityChanged() = refreshCartFromPayment()
    override fun onAddItemClick() {
        menuSearch.launch(MenuSearchActivity.createIntent(this).putExtra(AppConstants.isFromReorderKey, true)
            .putExtra(AppConstants.savedItemsKey, Parcels.wrap(MenuData.menuCategories)))
    }
    override fun onAddPhotoClick() {
        photoPicker.launch(TakeImages.getPickerIntent(this, getString(R.string.lbl_attach_photo_from)))
    }
    override fun onNotesOpened() {}
    override fun onItemDeleted(removedItem: MenuItemBean) {
        removedItem.itemQuantity = 0
        if (menuItems.isEmpty()) finish() else refreshCartFromPayment()
    }

    override fun onRemovedItemsCleared() {}
    override fun onItemRemoved() = refreshPlaceOrderState()

    companion object {
        private const val EXTRA_REORDER_DATA = "reorder_bundle_data"
        private const val PAY_LATER = "pay_later"

        @JvmStatic
        fun createIntent(context: Context, data: ReOrderBundleData): Intent =
            Intent(context, ReorderActivity::class.java).putExtra(EXTRA_REORDER_DATA, data)

        @JvmStatic
        fun newIntent(context: Context, data: ReOrderBundleData): Intent = createIntent(context, data)
    }
}
