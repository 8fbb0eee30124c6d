package com.prilaria.service

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.adapter.OrderNavigationTarget
import app.binding.OrderDetailsFragmentBinding
import app.common.AppConstants
import app.common.OrderFlow
import app.common.Utils
import app.common.dpToPx
import app.graphql.OrderPaymentFlowQuery
import app.location5.DeliveryType
import app.order.bonus.BonusViewModel
import app.order2.CheckoutDetails
import app.order2.ComposerMode
import app.order2.CreateOrderViewModel
import app.order2.LocationSelectionData
import app.ordernow.OrderNowController
import com.apollographql.apollo3.api.Optional
import com.prilaria.R
import com.prilaria.bean.CallType
import com.prilaria.bean.CheckDiscountBean
import com.prilaria.bean.CheckDiscountCall
import com.prilaria.bean.CouponDetailBean
import com.prilaria.bean.EstimatedCostDetail
import com.prilaria.bean.OrderPaymentDetail
import com.prilaria.bean.OrderPaymentFlowRequest
import com.prilaria.bean.PaymentHashBean
import com.prilaria.bean.PostOrder
import com.prilaria.createorder.CreateOrderController
import com.prilaria.createorder.LocationSelectionHolder
import com.prilaria.createorder.writtenOrderBean
import com.prilaria.location.LocationRequestData
import com.prilaria.location.LocationResultData
import com.prilaria.location.SelectLocationActivity
import com.prilaria.order.buyer.OrderPaymentManager
import com.prilaria.payment.selection.checkout.view.CheckoutPaymentView
import com.prilaria.shopmenu.ShopCouponView
import com.prilaria.shopmenu.WalletPaymentViewHolder
import com.prilaria.shopmenu.costAndPaymentFlow
import com.prilaria.shopmenu.menuEstimateRequest
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.TakeImages
import kotlinx.coroutines.launch
import resource.Resource
import resource.isLoading
import retrofit2.Response

/**
 * The write-your-order form of a shop without a menu (ServiceDetailActivity shows it): the pickup and drop-off,
 * the order composer, and the coupons, bonus, wallet and payment type the check-discount answer offers. Its
 * writing turns the order bar's Order now on, whose touch (onLoaded) places the order; an order to be paid in
 * advance is paid through the activity's payment manager, whose results the activity hands here.
 */
class OrderDetailsFragment : BaseServiceDetailFragment(), ShopCouponView.CouponListener,
    CheckoutPaymentView.PaymentSelectionListener, WalletPaymentViewHolder.WalletToggleListener {

    lateinit var binding: OrderDetailsFragmentBinding
    private lateinit var orderComposerView: CreateOrderController
    private lateinit var locationSelectionData: LocationSelectionData
    private lateinit var locationSelection: LocationSelectionHolder
    private lateinit var couponView: ShopCouponView
    private lateinit var walletView: WalletPaymentViewHolder
    private lateinit var paymentView: CheckoutPaymentView
    private var orderController: OrderNowController? = null
    private var paymentManager: OrderPaymentManager? = null
    private var paymentFlow: OrderPaymentFlowQuery.OrderPaymentOption? = null
    private var placedOrder: PostOrder? = null
    private var pickerLocationType = 3
    private val shopDetails get() = objPrilariaApp.appData
    private val createOrderViewModel by lazy { ObjUtilsViewModelInitializer(this, this)() as CreateOrderViewModel }
    private val bonusViewModel by lazy { ViewModelInitializer(this, this)() as BonusViewModel }

    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onActivityResultImagePicked
    )
    private val locationPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) locationSelection.onLocationResult(pickerLocationType, LocationResultData.fromIntent(it.data))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OrderDetailsFragmentBinding.inflate(inflater, container, false)
        orderComposerView = CreateOrderController(
            objUtils, binding.orderComposer,
            object : CreateOrderController.CreateOrderListener {
                override fun onCameraClick() {
                    imagePickerLauncher.launch(TakeImages.getPickerIntent(activity, getString(R.string.lbl_attach_photo_from)))
                }

                override fun onOrderChanged() {
                    orderController?.setOrderNowEnabled(orderComposerView.hasContent())
                }
            },
        )
        orderComposerView.apply {
            setMode(if (shopDetails.shop?.isShowItemList() == true) ComposerMode.LIST_MODE else ComposerMode.TEXT_AREA_MODE)
            showItemViews()
        }
        couponView = ShopCouponView(objUtils, binding.couponRoot.root, this)
        walletView = WalletPaymentViewHolder(binding.wallet.root, this)
        walletView.showWalletDetails(null)
        paymentView = CheckoutPaymentView(objUtils, binding.paymentViewRoot.root, shopDetails, this)
        binding.bonusView.bindViewModel(bonusViewModel)
        locationSelectionData = LocationSelectionData(shopDetails.shop)
        locationSelection = LocationSelectionHolder(objUtils, binding.locationSelection.root, locationSelectionData,
            object : LocationSelectionHolder.LocationSelectionListener {
                override fun onAddressTapped() {}
                override fun onImagePickerRequested() {}
                override fun onBookmarkChanged(type: Int) = checkDiscount()
                override fun onLocationsUpdated() = refreshEstimatedCost()
                override fun onViewRefreshed() {}
                override fun onLocationModeChanged(locationMode: DeliveryType) {}
                override fun onLocationRequested(data: LocationRequestData) {
                    pickerLocationType = if (data.locationMode == DeliveryType.PICKUP) 2 else 3
                    locationPicker.launch(SelectLocationActivity.newIntent(activity, data))
                }

                override fun showOkDialog(message: String, code: Int?, apiName: String?) {
                    showErrorDialog(message)
                }
            }, PrilariaApp.deepLinkBean, true)
        locationSelection.updateLocationLayouts()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // As in the other written-order form: the order bar's Order now starts off, and the composer's content
        // turns it on.
        listener?.let { listener ->
            listener.clearCart()
            orderController = listener.menuSection
            orderController?.reset()
            orderController?.setSourceType(if (shopDetails.getOrderNowLabelDetail().isUserSelectWriteOrderOnly())
                OrderNowController.SourceType.NON_M4B_WITH_MENU else OrderNowController.SourceType.NON_M4B_WITH_OUT_MENU)
            orderController?.setOrderNowEnabled(false)
            objUtils.postDelayed(200) { orderController?.updateNonM4BOrderVisibility() }
        }
        createOrderViewModel.checkDiscountLiveData.observe(viewLifecycleOwner) {
            if (it is Resource.Success) applyCheckDiscount(it.data.checkDiscountResponse.body())
        }
        createOrderViewModel.estimatedCostLiveData.observe(viewLifecycleOwner) { if (it is Resource.Success) onCostLoaded(it.data) }
        createOrderViewModel.postOrderData.observe(viewLifecycleOwner) {
            setPaymentLoading(it.isLoading())
            if (it is Resource.Success) onOrderPlaced(it.data)
            if (it is Resource.Error) showErrorDialog(it.message?.toString())
        }
        observeCostAndPaymentFlow()
        checkDiscount()
    }

    override fun onViewHeightChanged(viewHeight: Int) {
        binding.scrollview.setPadding(0, 0, 0, viewHeight + 30f.dpToPx())
    }

    private fun onActivityResultImagePicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            orderComposerView.onImageResult(result.data)
        }
    }

    private fun checkDiscount() = createOrderViewModel.fetchCheckDiscount(shopDetails,
        CheckDiscountCall(Response.success(null), CallType.OTHERS, false, 0), locationSelectionData.getPickupAvailable() == 1)

    private fun applyCheckDiscount(bean: CheckDiscountBean?) {
        bean ?: return
        createOrderViewModel.setCheckDiscountBean(bean)
        couponView.bind(shopDetails, bean, true)
        walletView.showWalletDetails(bean.walletDetails)
        paymentView.updateFromDiscount(bean)
        locationSelection.updateLocationBookMarks(bean)
        refreshEstimatedCost()
    }

    /** Asks for the estimate of the written order between the chosen places, with the coupon, wallet, bonus and payment picked. */
    private fun refreshEstimatedCost() = createOrderViewModel.fetchEstimatedCost(menuEstimateRequest(locationSelectionData,
        couponView, paymentView, walletView, binding.bonusView, 0.0, shopDetails.shop?.vShopId).copy(isM4BOrder = false))

    private fun onCostLoaded(cost: EstimatedCostDetail) = createOrderViewModel.callOrderPaymentFlow(OrderPaymentFlowRequest(
        itemCost = 0.0,
        totalCost = cost.actualTotalValue.toDoubleOrNull() ?: 0.0,
        latitude = locationSelectionData.getDropoffLatitude()?.toDoubleOrNull() ?: 0.0,
        longitude = locationSelectionData.getDropoffLongitude()?.toDoubleOrNull() ?: 0.0,
        shopId = shopDetails.shop?.vShopId.orEmpty(),
        branchId = Optional.presentIfNotNull(shopDetails.shop?.shopBranchId?.toIntOrNull()),
        buyerPaymentOptionId = Optional.presentIfNotNull(paymentView.getSelectedOptionKey().listId.takeIf { it != -1 }),
    ))

    /** The estimate and the payment flow of the order together; the first pair logs the checkout as loaded. */
    private fun observeCostAndPaymentFlow() {
        val costAndFlow = costAndPaymentFlow(createOrderViewModel) { paymentFlow = it.firstOrNull() }
        costAndFlow.observe(viewLifecycleOwner, EstimatedCostObserver(costAndFlow, this))
    }

    /** A flow whose payment is not optional is paid before the order goes out. */
    fun isAdvancePaymentFlow(option: OrderPaymentFlowQuery.OrderPaymentOption): Boolean = !option.optional

    fun logCheckoutLoadedEventStatic(cost: EstimatedCostDetail, isAdvancePayment: Boolean) {
        val details = CheckoutDetails(
            estimatedCost = cost,
            shopDetails = shopDetails,
            paymentOption = paymentView.getSelectedOption(),
            locationSelectionData = locationSelectionData,
            couponList = couponView.getCouponIds(),
            isAdvancePaymentEnabled = isAdvancePayment,
        )
        viewLifecycleOwner.lifecycleScope.launch { createOrderViewModel.trackCheckout(details) }
    }

    /** The order bar's touch: the written order goes to the chosen places with the coupon, bonus and payment picked. */
    override fun onLoaded() {
        // An order placed and waiting for its payment isn't placed again: its payment shows again.
        placedOrder?.let {
            paymentManager?.refreshPaymentOptions()
            return
        }
        val error = when {
            !orderComposerView.hasContent() -> R.string.msg_write_your_order
            !locationSelectionData.isValid -> R.string.msg_select_order_locations
            else -> null
        }
        if (error != null) {
            showErrorDialog(getString(error))
            return
        }
        createOrderViewModel.callPlaceOrder(writtenOrderBean(shopDetails.shop, locationSelectionData, orderComposerView, couponView,
            paymentView, binding.bonusView, paymentFlow?.code))
    }

    /** A placed order to be paid in advance is paid through the activity's payment manager; any other opens its screen. */
    private fun onOrderPlaced(postOrder: PostOrder) {
        placedOrder = postOrder
        val manager = paymentManager
        if (!postOrder.isRequirePaymentInAdvance || manager == null) return openOrderScreen()
        val shop = shopDetails.shop
        manager.orderPaymentDetail = OrderPaymentDetail().mapTo(postOrder.getiOrderId(), shop.vShopId, shop.vEnName,
            shop.isDigitalService() == true, OrderNavigationTarget.CHECKOUT)
        manager.refreshPaymentOptions()
    }

    /** The placed order's screen opens, as after the other order forms, and the shop's screen closes. */
    private fun openOrderScreen() {
        val postOrder = placedOrder ?: return
        AppConstants.orderCacheValid = false
        objUtils.openOrderDetails(postOrder.getiOrderId(),
            if (AppConstants.m4bTypeValue == postOrder.orderFlowType) OrderFlow.M4B_ORDER_FLOW else OrderFlow.NON_M4B_ORDER_FLOW)
        listener?.closeScreen()
    }

    override fun onPaymentSelected() = refreshEstimatedCost()
    override fun onPaymentUpdated() {}
    override fun onActivationChanged(isActivated: Boolean) = refreshEstimatedCost()
    override fun onCouponToggled(show: Boolean) = refreshEstimatedCost()
    override fun onPromotionChanged(promotionGlobalId: Int) {}
    override fun onCouponsUpdated() = refreshEstimatedCost()
    override fun onCouponDialogClosed() {}
    override fun onCouponApplied(couponDetail: CouponDetailBean?) = checkDiscount()

    fun getObjUtils(): Utils = objUtils

    fun setPaymentManager(paymentManager: OrderPaymentManager) {
        this.paymentManager = paymentManager
    }

    /** The form can't be changed while the order or its payment is on its way. */
    fun setPaymentLoading(loading: Boolean) {
        if (!::binding.isInitialized) return
        binding.mainContent.isEnabled = !loading
        binding.mainContent.alpha = if (loading) 0.5f else 1f
    }

    fun onPaymentFailed() {
        showErrorDialog(Utils.getDefaultError(requireContext(), null))
    }

    /** A payment still processing (STC Pay): the order's screen follows it. */
    fun onPaymentHashReceived(bean: PaymentHashBean) {
        openOrderScreen()
    }

    /** A paid order opens its screen. */
    fun onPaymentSuccess(bean: PaymentHashBean) {
        openOrderScreen()
    }

    fun onPaymentCancelled() {
        setPaymentLoading(false)
    }

    /** A payment the provider confirms later: the order's screen follows it. */
    fun onPaymentPending(bean: PaymentHashBean) {
        openOrderScreen()
    }

    fun onPaymentError(title: String?, code: Int, message: String?) {
        showMessage(Utils.getDefaultError(requireContext(), message), title)
    }
}
