/*
 * Drives the order-creation screen: it fetches delivery cost estimates over GraphQL, discount
 * options and shop deep links over REST, and payment options and order submission through helper
 * objects, then posts each result as a Resource into LiveData that the screen observes. A cost
 * fetch stores its request only after it succeeds. That stored request suppresses repeat fetches
 * and decides the m4b or non-m4b label used in analytics. Payment options and order submission
 * return LiveData sources that are observed forever; each new call removes the previous observer,
 * and onCleared removes the last ones. The discount response stored by fetchCheckDiscount feeds
 * the bookmark flags of the checkout analytics event, which is built and sent on a background
 * dispatcher, with failures only logged.
 */
package app.order2

import app.analytics.Analytics
import analytics.CheckoutEvent
import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.ApiClient
import app.places.AnalyticsEvent
import app.places.SubmitBureauDataUseCase
import com.apollographql.apollo3.api.Optional
import com.prilaria.R
import com.prilaria.bean.CheckDiscountBean
import com.prilaria.bean.CheckDiscountCall
import com.prilaria.bean.DeeplinkBean
import com.prilaria.bean.EstimatedCostDetail
import com.prilaria.bean.EstimatedCostRequest
import com.prilaria.bean.OrderPaymentFlowRequest
import com.prilaria.bean.PostOrder
import com.prilaria.bean.Shop
import com.prilaria.bean.ShopDetails
import com.prilaria.newBean.BranchBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.AppUtils
import com.prilaria.utils.BureauManager
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.location.LatLng
import app.common.Logger
import common.UserSession
import app.common.Utils
import app.dialog.DialogUtils
import utils.graphql.ApiErrorHelper
import app.graphql.OrderPaymentFlowQuery
import app.graphql.PredefinedDeliveryRangeQuery
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.apollographql.apollo3.rx2.Rx2Apollo
import data.repo.BureauRepositoryImp
import resource.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.isInBookmarks
import java.util.HashMap

/**
 * objUtils supplies the Context used for error strings and the progress dialog, and the current
 * location used by fetchEstimatedCostForShop.
 */
class CreateOrderViewModel(val objUtils: Utils) : ViewModel() {

    /**
     * Built once when the ViewModel is created; it stays null when BureauManager.getOrCreate
     * returns null, and callPlaceOrder then sends no OrderCreated event.
     */
    private val orderRepository = run {
        val bureauManager =
            BureauManager.getOrCreate(PrilariaApp.appComponents)
        bureauManager?.let {
            SubmitBureauDataUseCase(
                bureauManager = bureauManager,
                sessionManager = PrilariaApp.appComponents.sessionManager,
                repo = BureauRepositoryImp()
            )
        }
    }

    /**
     * Each sent fetch emits Idle(true), then Idle(false) followed by Success or Error; when the
     * session-expiry branch is taken, only Idle(false) follows.
     */
    private val _estimatedCostData = MutableLiveData<Resource<EstimatedCostDetail>>()
    val estimatedCostLiveData: LiveData<Resource<EstimatedCostDetail>> = _estimatedCostData
    /**
     * Holds the last request whose estimate succeeded, or the one set through
     * updateEstimatedCostRequest; fetchEstimatedCost skips a request equal to it, and the checkout
     * analytics read its isM4BOrder.
     */
    var estimatedCostRequest = EstimatedCostRequest()
        private set

    private val _deeplinkData = MutableLiveData<Resource<DeeplinkBean>>()
    val deeplinkLiveData: LiveData<Resource<DeeplinkBean>> = _deeplinkData

    /**
     * Holds the last discount response, stored before checkDiscountLiveData gets its Success;
     * createCheckoutEvent reads its bookmarks.
     */
    var checkDiscount: CheckDiscountBean? = null
        private set

    private val _checkDiscountData = MutableLiveData<Resource<CheckDiscountCall>>()
    val checkDiscountLiveData: LiveData<Resource<CheckDiscountCall>> = _checkDiscountData

    /**
     * Receives whatever the submitter's LiveData emits, after the Idle(true) set in
     * callPlaceOrder.
     */
    var postOrderData: MutableLiveData<Resource<PostOrder>> = MutableLiveData()
    /**
     * Mirrors the payment-options source from the latest callOrderPaymentFlow call.
     */
    var orderListData: MutableLiveData<Resource<List<OrderPaymentFlowQuery.OrderPaymentOption?>>> =
        MutableLiveData()

    private val orderPlacer = OrderSubmitter(objUtils)

    val paymentRepository = PaymentOptionsRepository(objUtils.context)

    /**
     * Each holds a lambda that removes the observer registered by the latest call of its method;
     * it runs before a new observer is added and in onCleared.
     */
    private var paymentOptionsCleanup: (() -> Unit)? = null
    private var placeOrderCleanup: (() -> Unit)? = null

    /**
     * Fetches the estimated cost by calling the API.
     *
     * @param estimatedCostRequest Request containing necessary data to fetch the cost.
     */

    @SuppressLint("CheckResult")
    fun fetchEstimatedCost(
            estimatedCostRequest: EstimatedCostRequest,
    ) {
        // A missing pickup point (either coordinate null or empty) ends the fetch when
        // isPickupAvailable is true. Otherwise pickup falls back to the drop-off point if both
        // drop-off coordinates are set, else to 0.0; a value that is not a number also becomes
        // 0.0. Example: pickup empty, drop-off "24.7"/"46.6" and isPickupAvailable false give a
        // pickup of 24.7/46.6, the same as drop-off.
        val pickupLatitude = when {
            estimatedCostRequest.pickupLatitude.isNullOrEmpty() ||
                    estimatedCostRequest.pickupLongitude.isNullOrEmpty() -> {
                if (estimatedCostRequest.isPickupAvailable == true) return
                if (!estimatedCostRequest.dropOffLatitude.isNullOrEmpty() && !estimatedCostRequest.dropOffLongitude.isNullOrEmpty()) {
                    estimatedCostRequest.dropOffLatitude?.toDoubleOrNull() ?: 0.0
                } else 0.0
            }
            else -> {
                estimatedCostRequest.pickupLatitude?.toDoubleOrNull() ?: 0.0
            }
        }

        // Uses the same condition as the latitude, so both pickup values come from the same source
        // point.
        val pickupLongitude = when {
            estimatedCostRequest.pickupLatitude.isNullOrEmpty() ||
                    estimatedCostRequest.pickupLongitude.isNullOrEmpty() -> {
                if (estimatedCostRequest.isPickupAvailable == true) return
                if (!estimatedCostRequest.dropOffLatitude.isNullOrEmpty() && !estimatedCostRequest.dropOffLongitude.isNullOrEmpty()) {
                    estimatedCostRequest.dropOffLongitude?.toDoubleOrNull() ?: 0.0
                } else 0.0
            }
            else -> {
                estimatedCostRequest.pickupLongitude?.toDoubleOrNull() ?: 0.0
            }
        }

        // Mirrors the pickup rule: a missing drop-off point ends the fetch when isDropOffAvailable
        // is true, and otherwise takes the pickup point or 0.0.
        val dropOffLatitude = when {
            estimatedCostRequest.dropOffLatitude.isNullOrEmpty() ||
                    estimatedCostRequest.dropOffLongitude.isNullOrEmpty() -> {
                if (estimatedCostRequest.isDropOffAvailable == true) return
                if (!estimatedCostRequest.pickupLatitude.isNullOrEmpty() && !estimatedCostRequest.pickupLongitude.isNullOrEmpty()) {
                    estimatedCostRequest.pickupLatitude?.toDoubleOrNull() ?: 0.0
                } else 0.0
            }
            else -> {
                estimatedCostRequest.dropOffLatitude?.toDoubleOrNull() ?: 0.0
            }
        }

        val dropOffLongitude = when {
            estimatedCostRequest.dropOffLatitude.isNullOrEmpty() ||
                    estimatedCostRequest.dropOffLongitude.isNullOrEmpty() -> {
                if (estimatedCostRequest.isDropOffAvailable == true) return
                if (!estimatedCostRequest.pickupLatitude.isNullOrEmpty() && !estimatedCostRequest.pickupLongitude.isNullOrEmpty()) {
                    estimatedCostRequest.pickupLongitude?.toDoubleOrNull() ?: 0.0
                } else 0.0
            }
            else -> {
                estimatedCostRequest.dropOffLongitude?.toDoubleOrNull() ?: 0.0
            }
        }

        // Checked after the coordinate rules, so the early returns above happen even for a
        // repeated request; the comparison uses EstimatedCostRequest's equals.
        if (this.estimatedCostRequest == estimatedCostRequest) return

        // Without network nothing is emitted, so observers keep their previous value.
        if (!Utils.isNetworkAvailable(PrilariaApp.appComponents))
            return

        _estimatedCostData.value = Resource.Idle(true)

        // Runs the query on the IO scheduler and delivers on the main thread, where the LiveData
        // value setter is called. An empty coupon, payment option, discount type or discount
        // source is sent as absent, a missing bonus as 0.0, and a null shopId as an empty string.
        Rx2Apollo.single(
            ApiClient.getApolloClient().query(
                PredefinedDeliveryRangeQuery(
                    shopId = estimatedCostRequest.shopId ?: "",
                    userId = Optional.presentIfNotNull(AppPrefs.getUserId()),
                    language = Optional.presentIfNotNull(AppPrefs.getLanguageCode()),
                    m4bOrder = Optional.presentIfNotNull(estimatedCostRequest.isM4BOrder),
                    discountType = Optional.presentIfNotNull(
                        estimatedCostRequest.discountType.takeIf { !it.isNullOrEmpty() }
                    ),
                    discountSource = Optional.presentIfNotNull(
                        estimatedCostRequest.discountSource.takeIf { !it.isNullOrEmpty() }
                    ),
                    platitude = pickupLatitude,
                    plongitude = pickupLongitude,
                    dlatitude = dropOffLatitude,
                    dlongitude = dropOffLongitude,
                    ignoreDefaultCoupon = Optional.presentIfNotNull(estimatedCostRequest.ignoreDefaultCoupon),
                    couponId = Optional.presentIfNotNull(
                        if (!estimatedCostRequest.couponId.isNullOrEmpty()) estimatedCostRequest.couponId?.toInt() else null
                    ),
                    totalCost = Optional.presentIfNotNull(estimatedCostRequest.itemsCost),
                    buyerPaymentOptionId = Optional.presentIfNotNull(
                        if (!estimatedCostRequest.paymentOptionId.isNullOrEmpty()) estimatedCostRequest.paymentOptionId?.toInt() else null
                    ),
                    discounts = Optional.presentIfNotNull(
                        estimatedCostRequest.discounts
                    ),
                    bonusAmount = Optional.presentIfNotNull(
                        estimatedCostRequest.bonusAmount ?: 0.0
                    ),
                    aiChatSessionId = Optional.presentIfNotNull(
                        estimatedCostRequest.aiChatSessionId
                    ),
                    aiOrderVersion = Optional.presentIfNotNull(
                        estimatedCostRequest.aiChatOrderVersion
                    )
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    _estimatedCostData.value = Resource.Idle(false)
                    // A response with GraphQL errors or no data never updates the stored request,
                    // so the same request can be sent again.
                    if (!response.errors.isNullOrEmpty() || response.data == null) {
                        // When ApiErrorHelper.hasErrors is true the session-expiry handler runs
                        // and no Error is posted; otherwise the errors are turned into a message
                        // through objUtils' context.
                        if (ApiErrorHelper.hasErrors(response.errors)) {
                            AppPrefs.handleSessionExpired(PrilariaApp.appComponents)
                        } else {
                            val error = ApiErrorHelper.getErrorMessage(
                                context = objUtils.context,
                                apiErrors = response.errors
                            )
                            _estimatedCostData.value = Resource.Error(error)
                        }
                        return@subscribe
                    }
                    // Stored only here, after a usable response, so a failed request is not
                    // treated as a duplicate next time.
                    this.estimatedCostRequest = estimatedCostRequest
                    _estimatedCostData.value = Resource.Success(
                        data = EstimatedCostDetail.mapTo(
                            response.data!!.predefinedDeliveryRange
                        ).apply {
                            isWalletEnabled = estimatedCostRequest.isWalletEnabled == true
                            // Example: empty discounts with couponId "12" gives true; discounts
                            // empty and couponId and discountType both blank gives false.
                            isPromotionApplied = if (!estimatedCostRequest.discounts.isNullOrEmpty()) {
                                true
                            } else if (!estimatedCostRequest.couponId.isNullOrBlank()) {
                                true
                            } else !estimatedCostRequest.discountType.isNullOrBlank()

                            this.bonusEmoji = estimatedCostRequest.bonusEmoji.toString()
                        }
                    )
                },
                { error ->
                    _estimatedCostData.value = Resource.Idle(false)
                    // Transport or parsing failures emit Idle(false), then the throwable's
                    // message, which may be null.
                    _estimatedCostData.value = Resource.Error(error.message)
                }
            )
    }

    /**
     * Builds a request from the user's location and the branch position and passes it to
     * fetchEstimatedCost, which applies its own duplicate check.
     */
    fun fetchEstimatedCostForShop(shop: Shop, branchBean: BranchBean) {
        if (!Utils.isNetworkAvailable(PrilariaApp.appComponents)) return

        // A null isBomsLinked counts as false; only shops with it set to true
        // get an estimate.
        val isBomsEnable = shop.isBomsLinked == true

        if (isBomsEnable.not()) return

        val myLatLng = objUtils.latLng

        // isPickupFixed equal to 1 makes the branch the pickup and the user the drop-off; any
        // other value, including null, swaps them. Example: isPickupFixed = 1 puts the pickup at
        // the branch coordinates.
        val latOne =
            if (shop.isPickupFixed == null || shop.isPickupFixed != 1) myLatLng.latitude
            else branchBean.latitude
        val lngOne =
            if (shop.isPickupFixed == null || shop.isPickupFixed != 1) myLatLng.longitude
            else branchBean.longitude
        val latTwo =
            if (shop.isPickupFixed == null || shop.isPickupFixed != 1) branchBean.latitude
            else myLatLng.latitude
        val lngTwo =
            if (shop.isPickupFixed == null || shop.isPickupFixed != 1) branchBean.longitude
            else myLatLng.longitude

        val estimatedCostRequest = EstimatedCostRequest(
            pickupLatitude = latOne.toString(),
            pickupLongitude = lngOne.toString(),
            dropOffLatitude = latTwo.toString(),
            dropOffLongitude = lngTwo.toString(),
            shopId = shop.vShopId,
            isPickupAvailable = true,
            isM4BOrder = false
        )

        fetchEstimatedCost(
            estimatedCostRequest = estimatedCostRequest
        )
    }

    /**
     * Without network this returns at once and leaves orderListData unchanged.
     */
    fun callOrderPaymentFlow(orderPaymentFlowRequest: OrderPaymentFlowRequest) {
        if (Utils.isNetworkAvailable(PrilariaApp.appComponents).not()) return

        viewModelScope.launch {
            // Only the latest observer stays registered; it is removed on the next call or when
            // the ViewModel is cleared.
            val source = paymentRepository.fetchPaymentOptions(orderPaymentFlowRequest)
            val observer = Observer<Resource<List<OrderPaymentFlowQuery.OrderPaymentOption?>>> {
                orderListData.value = it
            }
            // Removing the previous observer first keeps an older source from overwriting
            // orderListData after a newer call.
            paymentOptionsCleanup?.invoke()
            source.observeForever(observer)
            paymentOptionsCleanup = { source.removeObserver(observer) }
        }
    }

    /**
     * Posts Idle(true), builds the params and files with OrderSubmitter, submits them, and mirrors
     * the returned LiveData into postOrderData.
     */
    fun callPlaceOrder(createOrderBean: CreateOrderBean) {
        viewModelScope.launch {
            postOrderData.value = Resource.Idle(true)
            val orderParams = orderPlacer.buildOrderParams(createOrderBean)
            val params = orderParams.first
            val files = orderParams.second
            val resourceData = orderPlacer.submitOrder(params, files)
            // The observer stays registered until the next order or until the ViewModel is
            // cleared; each non-null emission posts an OrderCreated
            // analytics event through the bureau use case, which is null when BureauManager has no
            // instance.
            val observer = Observer<Resource<PostOrder>> {
                postOrderData.value = it
                // Only a Success that carries data triggers the analytics event; a missing order
                // id is sent as an empty string.
                val placedOrder = (it as? Resource.Success)?.data
                if (placedOrder != null) {
                    orderRepository?.invoke(
                        AnalyticsEvent.OrderCreated(
                            orderId = placedOrder.getiOrderId() ?: ""
                        )
                    )
                }
            }
            // Follows the same replacement rule as callOrderPaymentFlow: the previous submission's
            // observer is removed before the new one is added.
            placeOrderCleanup?.invoke()
            resourceData.observeForever(observer)
            placeOrderCleanup = { resourceData.removeObserver(observer) }
        }
    }

    /**
     * Removes both observers, since observeForever is not bound to a lifecycle and would otherwise
     * keep writing into this ViewModel's LiveData.
     */
    override fun onCleared() {
        paymentOptionsCleanup?.invoke()
        paymentOptionsCleanup = null
        placeOrderCleanup?.invoke()
        placeOrderCleanup = null
        super.onCleared()
    }

    /**
     * isService true or omitted sends order_type 2; false or null sends 1. Emits Idle(true), then
     * Success or Error; when callDetails.shouldProgress is set, a progress dialog is shown until a
     * callback runs.
     */
    fun fetchCheckDiscount(
        shopDetails: ShopDetails,
        callDetails: CheckDiscountCall,
        isService: Boolean? = true
    ) {
        if (!Utils.isNetworkAvailable(PrilariaApp.appComponents)) return

        _checkDiscountData.value = Resource.Idle(true)

        if (callDetails.shouldProgress) {
            DialogUtils.showProgressDialog(
                objUtils.context,
                objUtils.context.getString(R.string.app_name),
                objUtils.context.getString(R.string.lbl_dg_loader_loading)
            )
        }

        val selectDataField = HashMap<String, String?>().apply {
            put("current_user_id", AppPrefs.getUserId())
            put("shop_id", shopDetails.shop?.vShopId)
            put("order_type", if (isService == true) "2" else "1")
            // A shop with no branch id sends none: a null value in the query map fails the call before it goes out.
            shopDetails.shop?.shopBranchId?.let { put("shop_branch_id", it) }
            put("selected_theme", Utils.getThemeName(PrilariaApp.appComponents))
        }

        // Retrofit delivers these callbacks on the Android main thread, so the LiveData value can
        // be set directly.
        ApiClient.getApiService().checkDiscountOptions(
            AppPrefs.getUserId(), selectDataField
        ).enqueue(object : Callback<CheckDiscountBean> {
            override fun onFailure(call: Call<CheckDiscountBean>, t: Throwable) {
                // The dialog is hidden in both callbacks, whether or not it was shown.
                DialogUtils.hideProgressDialog(objUtils.context)
                _checkDiscountData.value = Resource.Error(
                    objUtils.context.resources.getString(R.string.msg_error_server_issue)
                )
            }

            override fun onResponse(
                call: Call<CheckDiscountBean>,
                response: Response<CheckDiscountBean>
            ) {
                DialogUtils.hideProgressDialog(objUtils.context)
                if (response.isSuccessful) {
                    // The body's code decides success, and a missing body or code counts as 0 and
                    // passes; a null body then clears checkDiscount. Example: code 200 passes,
                    // while 400 becomes an Error with the body's message.
                    if (response.body()?.code ?: 0 <= 300) {
                        // Stored before the Success is posted, so observers that read
                        // checkDiscount see the new value; the raw response travels back inside
                        // callDetails.
                        updateCheckDiscount(response.body())
                        callDetails.checkDiscountResponse = response
                        _checkDiscountData.value = Resource.Success(callDetails)
                    } else {
                        _checkDiscountData.value = Resource.Error(
                            response.body()?.message ?: ""
                        )
                    }
                } else {
                    // HTTP-level failures use the message from Utils.getOrDefaultError, built from
                    // the error body.
                    _checkDiscountData.value = Resource.Error(
                        Utils.getOrDefaultError(
                            PrilariaApp.appComponents, response.errorBody()
                        )
                    )
                }
            }
        })
    }

    /**
     * Emits Idle(true), then Idle(false) followed by Success or Error.
     */
    fun fetchDeeplink(shopId: String, shopName: String) {
        if (!Utils.isNetworkAvailable(PrilariaApp.appComponents)) return

        _deeplinkData.value = Resource.Idle(true)

        val selectDataField = HashMap<String, String>().apply {
            put("vShopId", shopId)
        }

        ApiClient.getApiService().getDeeplink(
            selectDataField
        ).enqueue(object : Callback<DeeplinkBean?> {
            override fun onFailure(call: Call<DeeplinkBean?>, t: Throwable) {
                _deeplinkData.value = Resource.Idle(false)
                _deeplinkData.value = Resource.Error(
                    objUtils.context.resources.getString(R.string.msg_error_server_issue)
                )
            }

            override fun onResponse(
                call: Call<DeeplinkBean?>,
                response: Response<DeeplinkBean?>
            ) {
                _deeplinkData.value = Resource.Idle(false)
                // A successful HTTP response also needs a body code of at most 300; the shop name
                // is copied onto the bean as serviceName before it is posted.
                if (response.isSuccessful && response.body()!!.code <= 300) {
                    response.body()!!.apply {
                        serviceName = shopName
                        _deeplinkData.value = Resource.Success(
                            data = this
                        )
                    }
                } else {
                    _deeplinkData.value = Resource.Error(
                        Utils.getOrDefaultError(
                            PrilariaApp.appComponents, response.errorBody()
                        )
                    )
                }
            }
        })
    }

    /**
     * Accepts null, which clears the bookmark data that createCheckoutEvent reads.
     */
    fun updateCheckDiscount(objResponse: CheckDiscountBean?) {
        this.checkDiscount = objResponse
    }

    /**
     * Sets checkDiscount directly, without a request.
     */
    fun setCheckDiscountBean(checkDiscountBean: CheckDiscountBean) {
        this.checkDiscount = checkDiscountBean
    }

    /**
     * Replacing the stored request also changes what fetchEstimatedCost treats as a duplicate and
     * the order type reported in analytics.
     */
    fun updateEstimatedCostRequest(request: EstimatedCostRequest) {
        this.estimatedCostRequest = request
    }

    private companion object

    /**
     * logEvent switches to this scope's context, so building and tracking the event run on
     * Dispatchers.Default.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default + Job())

    /**
     * Catches any Exception from the tracking block and logs it with the event name, so an
     * exception from tracking does not reach the caller.
     */
    private suspend fun safeTrackEvent(eventName: String, block: suspend () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            Logger.errorWithThrowable("AnalyticsEvent: Failed to log $eventName event", e)
        }
    }

    /**
     * Builds the checkout event through buildCheckoutDetails, which also stores the resolved
     * coordinates on checkoutDetails, then hands the event to track.
     */
    private suspend fun logEvent(
        eventName: String,
        screenName: String,
        checkoutDetails: CheckoutDetails,
        track: (CheckoutEvent) -> Unit
    ) {
        withContext(coroutineScope.coroutineContext) {
            safeTrackEvent(eventName) {
                track(buildCheckoutDetails(checkoutDetails, screenName))
            }
        }
    }

    /**
     * Screen name priority: butler service first, then the stored request's isM4BOrder; a null
     * isM4BOrder counts as non-m4b.
     */
    suspend fun trackCheckout(checkoutDetails: CheckoutDetails) {
        logEvent(
            "checkout",
            when {
                checkoutDetails.shopDetails.shop.isButlerService -> "checkout_bottom_sheet"
                estimatedCostRequest.isM4BOrder == true -> "checkout_m4b"
                else -> "checkout_non_m4b"
            },
            checkoutDetails
        ) { Analytics.getInstance().trackCheckout(it) }
    }

    /**
     * Always reports the screen name checkout_butler, whatever the shop type.
     */
    suspend fun trackLocationUpdate(checkoutDetails: CheckoutDetails) {
        logEvent(
            "location_update",
            "checkout_butler",
            checkoutDetails
        ) { Analytics.getInstance().trackLocationUpdate(it) }
    }

    /**
     * Resolves pickup and drop-off from the order location, falling back to the
     * shop (or its selected branch) position, stores them on [checkoutDetails]
     * and builds the checkout analytics event.
     */
    fun buildCheckoutDetails(checkoutDetails: CheckoutDetails, screenName: String? = null): CheckoutEvent {
        // A selected branch's position is used before the shop's own; missing coordinates become
        // 0.0.
        val selectedBranch = checkoutDetails.shopDetails.shop.selectedBranch
        val shopLatLng = if (selectedBranch != null) {
            LatLng(selectedBranch.latitude ?: 0.0, selectedBranch.longitude ?: 0.0)
        } else {
            LatLng(
                checkoutDetails.shopDetails.shop.latitude ?: 0.0,
                checkoutDetails.shopDetails.shop.longitude ?: 0.0
            )
        }

        // Both pickup coordinates must parse as numbers. If either is missing or not a number, or
        // there is no location selection, the shop position is used. Example: a pickup latitude of
        // "24.7" with an empty longitude gives the shop position.
        val pickupLatLng = checkoutDetails.locationSelectionData?.let { location ->
            location.getPickupLatitude()?.toDoubleOrNull()?.let { latitude ->
                location.getPickupLongitude()?.toDoubleOrNull()?.let { longitude ->
                    LatLng(latitude, longitude)
                }
            } ?: shopLatLng
        } ?: shopLatLng

        // Drop-off follows the same rule, so with no location selection both points equal the shop
        // position.
        val dropOffLatLng = checkoutDetails.locationSelectionData?.let { location ->
            location.getDropoffLatitude()?.toDoubleOrNull()?.let { latitude ->
                location.getDropoffLongitude()?.toDoubleOrNull()?.let { longitude ->
                    LatLng(latitude, longitude)
                }
            } ?: shopLatLng
        } ?: shopLatLng

        // Stored so that createCheckoutEvent can read the pair back; callers also see the resolved
        // coordinates on checkoutDetails afterwards.
        checkoutDetails.setCoordinatePair(Pair(pickupLatLng, dropOffLatLng))
        return createCheckoutEvent(checkoutDetails, screenName)
    }

    /**
     * Reads the coordinate pair set by buildCheckoutDetails and substitutes 0,0 for a null point.
     */
    private fun createCheckoutEvent(checkoutDetails: CheckoutDetails, screenName: String?): CheckoutEvent {
        val (pickup, dropOff) = checkoutDetails.getCoordinatePair()
        // The pair is written drop-off first, matching the names on the left, so dropOffLatLng is
        // dropOff and pickupLatLng is pickup.
        val (dropOffLatLng, pickupLatLng) =
            (dropOff ?: LatLng(0.0, 0.0)) to (pickup ?: LatLng(0.0, 0.0))
        // Uses the same priority as trackCheckout's screen name: butler, then m4b, then non_m4b.
        val orderType = if (checkoutDetails.shopDetails.shop.isButlerService) "butler"
        else if (estimatedCostRequest.isM4BOrder == true) "m4b"
        else "non_m4b"
        // False when no discount response is stored or it has no bookmarks; pickup is checked
        // against the pickup bookmarks and drop-off against the destination bookmark.
        val isPickupBookmarked =
            checkDiscount?.bookmarks?.pickup?.isInBookmarks(pickupLatLng) == true
        val isDropOffBookmarked =
            checkDiscount?.bookmarks?.getDestinationBookmark()?.isInBookmarks(dropOffLatLng) == true
        // The distance in kilometers from latLngDistanceInKilometers is rounded to two decimals by
        // AppUtils, then converted to Float.
        val distance =
            AppUtils.roundToTwoDecimals(AppUtils.latLngDistanceInKilometers(pickupLatLng, dropOffLatLng)).toFloat()
        val paymentName = checkoutDetails.paymentOption?.analyticsName
        // Gender is read from the session only when AppPrefs.isSkip() is false; otherwise null is
        // sent.
        val userGender = if (!AppPrefs.isSkip()) UserSession.getInstance().user.vGender else null

        // Arguments are positional, so their order must match the CheckoutEvent constructor; a
        // null screen name is sent as an empty string.
        return CheckoutEvent(
            screenName ?: "",
            "checkout",
            pickupLatLng.latitude.toFloat(),
            pickupLatLng.longitude.toFloat(),
            dropOffLatLng.latitude.toFloat(),
            dropOffLatLng.longitude.toFloat(),
            isPickupBookmarked,
            isDropOffBookmarked,
            distance,
            checkoutDetails.shopDetails,
            paymentName,
            userGender,
            orderType,
            checkoutDetails.totalBasketCount,
            checkoutDetails.cartAmount,
            checkoutDetails.estimatedCost,
            checkoutDetails.itemNames,
            checkoutDetails.navigationSource,
            checkoutDetails.deliveryType,
            checkoutDetails.selectedCouponId,
            checkoutDetails.estimatedCost?.isPromotionApplied,
            checkoutDetails.walletDetails,
            checkoutDetails.paymentOption?.analyticsCode,
            checkoutDetails.isFirstOrder,
            checkoutDetails.isScheduled
        )
    }
}
