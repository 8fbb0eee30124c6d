/*
 * Drives the reorder screen: each public load method launches a coroutine in viewModelScope that
 * turns a callback-based Retrofit call, or an Rx Apollo query, into a suspend function with
 * suspendCancellableCoroutine and then publishes loading, success and error states on that topic's
 * own replayed shared flow. The past order kept in lastOrder supplies the shop id, drop-off
 * coordinates, business order id and analytics order type to nearly every request, so it has to be
 * set first, through the secondary constructor or loadLastOrder. loadShopDetails chains into the
 * discount check, whose branch id comes from the app's current shop. Placing an order runs
 * validateM4BMenu: the basket is validated, and then the order is submitted with or without the
 * validated business order id. Most nested callback classes report failures to Analytics together
 * with sourceScreen, and each resume chooses whether a late cancellation should also cancel the
 * underlying call.
 */
package app.reorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilaria.R
import com.prilaria.bean.CheckDiscountBean
import com.prilaria.bean.LastOrderBean
import com.prilaria.bean.LastOrdersBean
import com.prilaria.bean.MenuValidationStatus
import com.prilaria.bean.PostOrder
import com.prilaria.bean.ValidateBusinessMenu
import com.prilaria.newBean.GetBranchList
import com.prilaria.shopmenu.bean.BusinessIdBean
import com.prilaria.shopmenu.bean.GetMenuBean
import app.common.JsonAction
import app.analytics.Analytics
import app.analytics.OrderFlowStep
import app.analytics.RequestOrigin
import app.places.SubmitBureauDataUseCase
import app.places.AnalyticsEvent
import app.order2.OrderInput
import resource.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.prilaria.bean.CheckDiscountCall
import com.prilaria.shopmenu.bean.GetBusinessIdBean
import com.prilaria.shopmenu.bean.ReorderGetMenuBean
import kotlinx.coroutines.CoroutineScope
import com.prilaria.bean.ShopDetails
import app.common.Utils
import app.graphql.OrderPaymentFlowQuery
import app.order2.OrderSubmitter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.rx2.Rx2Apollo
import com.prilaria.bean.CallType
import com.prilaria.shopmenu.bean.MenuBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.BureauManager
import com.prilaria.utils.PrilariaApp
import data.repo.BureauRepositoryImp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import network.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Reorder Screen View Model
 */
@HiltViewModel
class ReorderViewModel @Inject constructor(
    private val analyticsBus: SubmitBureauDataUseCase?,
    val utils: Utils
) : ViewModel() {

    /**
     * Read by nearly every request and analytics call; while it is null, the shop id and
     * coordinates become empty strings, the parsed coordinates become 0.0 and the business order
     * id is null.
     */
    var lastOrder: LastOrderBean? = null
    /**
     * Sent as the source screen in every trackOrderError call; it starts as SOURCE_SHOP and
     * becomes SOURCE_ORDERING after an order is created.
     */
    private var sourceScreen: String = SOURCE_SHOP
    /**
     * Carries the loading flag and the final outcome of validateM4BMenu, so the screen can watch
     * this one flow for the whole place-order step.
     */
    private val postOrderMutable = stateEvents<Resource<PostOrder>>()
    /**
     * Gets a Success only when validation returns a non-SUCCESS status, and an Error when
     * validation fails; a fully valid menu is reported only through the order flow.
     */
    private val validateMenuMutable = stateEvents<Resource<ValidateBusinessMenu>>()
    /**
     * Chooses the branch in validateM4BMenu: when true, the order is always submitted with the
     * validated business order id and the cart is kept; when false, the cart may be emptied first.
     */
    var isDigitalService2 = false

    /** The reorder screen's own: its utils and the past order it places again. */
    constructor(utils: Utils, lastOrder: LastOrderBean?) : this(
        BureauManager.getOrCreate(PrilariaApp.appComponents)?.let {
            // The use case exists only when BureauManager.getOrCreate returns non-null; otherwise
            // analyticsBus stays null and validateM4BMenu skips the OrderCreated event through its
            // safe call.
            SubmitBureauDataUseCase(it, PrilariaApp.appComponents.sessionManager, BureauRepositoryImp())
        }, utils
    ) {
        // A secondary constructor's body runs after the primary constructor and every property
        // initializer, so this assignment overwrites the null set at declaration.
        this.lastOrder = lastOrder
    }

    /**
     * Looked up through getInstance on each access; its shopDetails.shop supplies the branch id to
     * the discount and payment requests, so those requests reflect whichever shop was loaded last.
     */
    val app: PrilariaApp get() = PrilariaApp.getInstance()
    val isDigitalService: Boolean get() = isDigitalService2
    /**
     * Starts as an empty bean; FetchCheckDiscountCoroutine replaces it only when the request
     * succeeds, so a failed check leaves the last good value in place.
     */
    var checkDiscountBean = CheckDiscountBean()
    /**
     * Written by FetchCheckDiscountCoroutine and exposed read-only through checkCall.
     */
    val checkDiscountMutable = stateEvents<Resource<CheckDiscountCall>>()
    /**
     * Written by FetchAdvancePaymentInfoCoroutine and exposed read-only through
     * paymentOptionsFlow.
     */
    val inputItemsMutable = stateEvents<Resource<List<OrderPaymentFlowQuery.OrderPaymentOption>>>()
    private val lastOrderMutable = stateEvents<Resource<LastOrderBean>>()
    private val shopDetailsMutable = stateEvents<Resource<ShopDetails>>()
    private val menuMutable = stateEvents<Resource<GetMenuBean>>()
    /**
     * These read-only views share their backing flows, whose replay of 1 hands the latest state to
     * a collector that subscribes late, for example a screen rebuilt after rotation.
     */
    val lastOrderFlowState: SharedFlow<Resource<LastOrderBean>> = lastOrderMutable
    val shopDetailsFlow: SharedFlow<Resource<ShopDetails>> = shopDetailsMutable
    val menuFlow: SharedFlow<Resource<GetMenuBean>> = menuMutable
    val paymentOptionsFlow: SharedFlow<Resource<List<OrderPaymentFlowQuery.OrderPaymentOption>>> = inputItemsMutable
    val checkCall: SharedFlow<Resource<CheckDiscountCall>> = checkDiscountMutable
    val placeOrderResponse: SharedFlow<Resource<PostOrder>> = postOrderMutable
    val validateMenuResponse: SharedFlow<Resource<ValidateBusinessMenu>> = validateMenuMutable
    /** Tells the screen that what the estimate depends on has changed. */
    val updateUIEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    /** The past order's cart as the reorder menu answer gives it. */
    var reorderMenu: MenuBean? = null

    /**
     * Returns the empty initial bean until a discount check has succeeded.
     */
    fun getCheckDiscount(): CheckDiscountBean = checkDiscountBean

    /** Loads the past order by its id, when the opener gave only the id. */
    fun loadLastOrder(orderId: String) {
        // Emits Idle(true), then Idle(false), then Success or Error; a collector that subscribes
        // later gets only the newest of these through the single replay slot.
        viewModelScope.launch {
            lastOrderMutable.tryEmit(Resource.Idle(true))
            val result = lastOrderCoroutine(orderId)
            lastOrderMutable.tryEmit(Resource.Idle(false))
            result.onSuccess {
                // lastOrder is stored before Success is emitted, so a collector that reacts to
                // Success by calling loadShopDetails or loadMenu already reads the new order.
                lastOrder = it
                lastOrderMutable.tryEmit(Resource.Success(it))
            }.onFailure { lastOrderMutable.tryEmit(Resource.Error(it.message)) }
        }
    }

    /** Loads the order's shop (its details replace the app's current shop), then its discount options. */
    fun loadShopDetails() {
        viewModelScope.launch {
            shopDetailsMutable.tryEmit(Resource.Idle(true))
            // Calls getShopDetails with withPromotion set to false.
            val result = shopDetailCoroutine()
            shopDetailsMutable.tryEmit(Resource.Idle(false))
            result.onSuccess {
                // A null answer becomes an empty ShopDetails, so collectors never receive a
                // Success holding null.
                shopDetailsMutable.tryEmit(Resource.Success(it ?: ShopDetails()))
                // Runs only after the shop loaded, because checkDiscountOptions reads its branch
                // id from app.shopDetails; CallType.OTHERS and type 0 only travel inside the
                // emitted CheckDiscountCall.
                checkDiscount(CallType.OTHERS, 0)
            }.onFailure { shopDetailsMutable.tryEmit(Resource.Error(it.message)) }
        }
    }

    /** Loads the past order's cart. */
    fun loadMenu() {
        viewModelScope.launch {
            // Goes through getBusinessMenu(true), which emits Idle(true) itself before the
            // request, so this method only lowers the flag.
            val result = businessMenuCoroutine()
            menuMutable.tryEmit(Resource.Idle(false))
            // A null menu becomes an empty GetMenuBean, so Success never holds null.
            result.onSuccess { menuMutable.tryEmit(Resource.Success(it ?: GetMenuBean())) }
                .onFailure { menuMutable.tryEmit(Resource.Error(it.message)) }
        }
    }

    fun checkDiscount(callFrom: CallType, type: Int) {
        viewModelScope.launch {
            // The call object is seeded with the current checkDiscountBean, so a failing fetch
            // still emits a Success carrying the previous bean before its Error.
            FetchCheckDiscountCoroutine(
                this@ReorderViewModel,
                CheckDiscountCall(Response.success(checkDiscountBean), callFrom, false, type)
            ).invoke(this)
        }
    }

    fun loadPaymentOptions(subTotal: Double, afterDiscount: Int) {
        // Both amounts go straight into the payment query; options are emitted only when the
        // returned list is non-empty.
        viewModelScope.launch { FetchAdvancePaymentInfoCoroutine(this@ReorderViewModel, subTotal, afterDiscount).invoke(this) }
    }

    fun showLoadingState() {
        // The flow has no replay and a one-slot buffer, so an emission made while nobody collects
        // is lost, and a second emission before a slow collector takes the first makes tryEmit
        // return false.
        updateUIEvents.tryEmit(true)
    }

    fun applyReorderMenu(menuBean: MenuBean?) {
        // Also called by ReorderMenuCallback on a successful menu answer, before getCartDetail
        // returns.
        reorderMenu = menuBean
    }

    private suspend fun getLastOrder(orderId: String): Result<LastOrderBean> {
        // The inner type is nullable because the callback resumes with a success holding null when
        // no order on the page matches the id.
        val result = suspendCancellableCoroutine<Result<LastOrderBean?>> { continuation ->
            val params = hashMapOf("request_type" to "buyer_inactive_orders", "page" to "1", "order_id" to orderId)
            val call = ApiClient.getApiService().getLastOrders(AppPrefs.userId, params)
            // Cancelling the waiting coroutine, for example when viewModelScope is cleared,
            // cancels the Retrofit call as well.
            continuation.invokeOnCancellation(LastOrdersCancelHandler(call))
            // The callback checks isActive before resuming, so an answer that arrives after
            // cancellation is dropped.
            call.enqueue(LastOrderByIdCallback(continuation, orderId, this))
        }
        return result.mapCatching {
            // mapCatching turns a null success into a failure with the generic server message; for
            // example, a page that lacks the requested id ends as an Error.
            it ?: throw Throwable(utils.getContext().getString(R.string.msg_error_server_issue))
        }
    }

    private suspend fun getShopDetails(withPromotion: Boolean): Result<ShopDetails> =
        suspendCancellableCoroutine { continuation ->
            val params = HashMap<String, String>()
            // When lastOrder or its shop is null, the shop id is sent as an empty string.
            params["vShopId"] = lastOrder?.shop?.vShopId.orEmpty()
            params["type"] = "2"
            params["iUserId"] = AppPrefs.userId
            params["language"] = AppPrefs.getLanguage()
            params["vLanguage"] = AppPrefs.getLanguage()
            params["selected_theme"] = Utils.getThemeName(utils.getContext())
            // No cancellation handler is registered here; the continuation and withPromotion are
            // handed to ShopDetailsCallback.
            ApiClient.getApiService().getShopDetails(params)
                .enqueue(ShopDetailsCallback(withPromotion, this, continuation))
        }

    private suspend fun getCartDetail(): Result<ReorderGetMenuBean?> =
        suspendCancellableCoroutine { continuation ->
            val query = hashMapOf("language" to AppPrefs.getLanguageCode().uppercase())
            // The path takes the last order's business order id, which is null when lastOrder is
            // null, and the language code is sent uppercased.
            ApiClient.getMenuApi().fetchReorderMenu(lastOrder?.businessOrderId, query)
                .enqueue(ReorderMenuCallback(continuation, this))
        }

    private suspend fun getBusinessMenu(showLoader: Boolean): Result<GetMenuBean?> {
        if (showLoader) menuMutable.tryEmit(Resource.Idle(true))
        // Only menuBean is copied into a fresh GetMenuBean, so other fields of the reorder answer
        // are dropped; a null answer gives a GetMenuBean whose menuBean is null.
        return getCartDetail().map { GetMenuBean().apply { menuBean = it?.menuBean } }
    }

    /**
     * Replaces a null result with an empty GetMenuBean, so success values are never null.
     */
    private suspend fun fetchBusinessMenu(showLoader: Boolean): Result<GetMenuBean> =
        getBusinessMenu(showLoader).map { it ?: GetMenuBean() }

    private suspend fun checkDiscountOptions(showLoader: Boolean): Result<CheckDiscountBean?> =
        suspendCancellableCoroutine { continuation ->
            val params = HashMap<String, String>()
            params["current_user_id"] = AppPrefs.getUserId()
            params["shop_id"] = lastOrder?.shop?.vShopId.orEmpty()
            params["order_type"] = "1"
            // The branch id comes from the app's current shop rather than from lastOrder, so it
            // matches this order only after loadShopDetails has succeeded; otherwise it is empty.
            params["shop_branch_id"] = app.shopDetails.shop?.shopBranchId.orEmpty()
            params["selected_theme"] = Utils.getThemeName(utils.getContext())
            val call = ApiClient.getApiService().checkDiscountOptions(AppPrefs.getUserId(), params)
            call.enqueue(object : Callback<CheckDiscountBean> {
                override fun onResponse(call: Call<CheckDiscountBean>, response: Response<CheckDiscountBean>) {
                    // A received response, even one with an HTTP error, goes to
                    // CheckDiscountCallback, which decides between success and failure.
                    CheckDiscountCallback(response, continuation, this@ReorderViewModel, call).execute()
                }

                override fun onFailure(call: Call<CheckDiscountBean>, t: Throwable) {
                    // Transport failures surface only as the generic server message; the original
                    // throwable's text is not passed on.
                    continuation.resume(Result.failure(Throwable(utils.getContext().getString(R.string.msg_error_server_issue))),
                        onCancellation = CheckDiscountCancelHandler(call))
                }
            })
        }

    private suspend fun fetchCheckDiscount(showLoader: Boolean): Result<CheckDiscountBean?> =
        checkDiscountOptions(showLoader)

    /** The shop's nearest branches to the order's drop-off. */
    private suspend fun fetchBranchDetail(): Result<GetBranchList> =
        suspendCancellableCoroutine { continuation ->
            val params = hashMapOf(
                "shop_id" to lastOrder?.shop?.vShopId.orEmpty(),
                "latitude" to lastOrder?.dropoff?.latitude.orEmpty(),
                "longitude" to lastOrder?.dropoff?.longitude.orEmpty()
            )
            // Success requires both an HTTP 2xx status and a non-null body; anything else fails
            // with the HTTP status message.
            val call = ApiClient.getApiService().getNearbyBranches(params)
            call.enqueue(object : Callback<GetBranchList> {
                override fun onResponse(call: Call<GetBranchList>, response: Response<GetBranchList>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) continuation.resume(Result.success(body), onCancellation = BranchListNoOpHandler)
                    else continuation.resume(Result.failure(Throwable(response.message())), onCancellation = BranchListCancelHandler(call))
                }

                override fun onFailure(call: Call<GetBranchList>, t: Throwable) {
                    continuation.resume(Result.failure(Throwable(utils.getContext().getString(R.string.msg_error_server_issue))),
                        onCancellation = BranchListCallCanceller(call))
                }
            })
        }

    /** The payment flows the order can be paid by, for its items' cost less the discount. */
    private suspend fun fetchPaymentInfo(subTotal: Double, afterDiscount: Int): Result<List<OrderPaymentFlowQuery.OrderPaymentOption>> =
        suspendCancellableCoroutine { continuation ->
            val shop = app.shopDetails.shop
            // The query uses FetchPolicy.NetworkOnly, so the answer is never taken from the Apollo
            // cache; it runs on the io scheduler and the continuation is resumed on the main
            // thread.
            Rx2Apollo.single(
                ApiClient.apolloClient().query(
                    OrderPaymentFlowQuery(
                        itemCost = subTotal,
                        totalCost = subTotal - afterDiscount,
                        latitude = lastOrder?.dropoff?.latitude?.toDoubleOrNull() ?: 0.0,
                        longitude = lastOrder?.dropoff?.longitude?.toDoubleOrNull() ?: 0.0,
                        shopId = lastOrder?.shop?.vShopId.orEmpty(),
                        branchId = Optional.presentIfNotNull(shop?.shopBranchId?.toIntOrNull()),
                        buyerPaymentOptionId = Optional.Absent
                    )
                ).fetchPolicy(FetchPolicy.NetworkOnly)
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DiscountListCallback(continuation, this)) { t ->
                    if (continuation.isActive) continuation.resume(Result.failure(Throwable(t.message)))
                }
        }

    /** The order's comment, as the order is sent with it when its items go empty. */
    private fun commentJsonFor(lastOrder: LastOrderBean): String =
        lastOrder.getComment() ?: lastOrder.orderDescription.orEmpty()

    companion object {
        /** Every state reaches the screen in order (the loading flag before and after a result), as LiveData hands them on. */
        private fun <T> stateEvents() = MutableSharedFlow<T>(replay = 1, extraBufferCapacity = 16)

        // The two values sourceScreen can take, and the values analytics receives.
        const val SOURCE_SHOP = "shop"
        const val SOURCE_ORDERING = "ordering"

        @JvmStatic
        fun getSourceScreen(viewModel: ReorderViewModel): String = viewModel.sourceScreen
    }

    /**
     * Validates the basket and, only when the status is SUCCESS, submits the order; every path
     * ends by replacing or lowering the loading flag raised below.
     */
    fun validateM4BMenu(orderId: String, orderInput: OrderInput) {
        viewModelScope.launch {
            // The loading flag is raised before validation starts. It is later replaced by Success
            // or Error, or lowered with Idle(false) when validation reports a non-success
            // status.
            postOrderMutable.tryEmit(Resource.Idle(true))
            // A non-2xx validation reply arrives here as a success with ITEM_ERROR, not as a
            // failure, so it takes the status branch below.
            val job = validateMenu(orderId, orderInput)
            job.onSuccess { validateBusinessMenu ->
                if (validateBusinessMenu.status != MenuValidationStatus.SUCCESS) {
                    // A non-success status is delivered as Success on the validation flow so the
                    // screen can show it, and Idle(false) ends the loading state without an order
                    // result.
                    validateMenuMutable.tryEmit(Resource.Success(validateBusinessMenu))
                    postOrderMutable.tryEmit(Resource.Idle(false))
                } else {
                    // The digital-service path submits with the validated business order id, or
                    // with an empty string when none came back.
                    val job = if (isDigitalService2) {
                        val businessOrderId = validateBusinessMenu.businessIdBean?.businessOrderId.orEmpty()
                        fetchBusinessOrder(businessOrderId, orderInput)
                    } else {
                        // Without a business order id the order is placed from scratch
                        if (validateBusinessMenu.businessIdBean?.businessOrderId.isNullOrEmpty()) {
                            // getCommentTextFor already writes the last order's comment into
                            // orderInput and returns it, so this call stores the same text again;
                            // without a last order the current comments are kept.
                            orderInput.setComments(getCommentTextFor(orderInput))
                            orderInput.setItems(ArrayList())
                            orderInput.setOptions(ArrayList())
                        }
                        // postOrderToMbo passes a null id through when the validation reply had no
                        // businessIdBean.
                        postOrderToMbo(validateBusinessMenu.businessIdBean, orderInput)
                    }
                    job.onSuccess { order ->
                        postOrderMutable.tryEmit(Resource.Success(order))
                        // From here on, analytics calls report SOURCE_ORDERING as the source
                        // screen.
                        setSourceScreen(order.getiOrderId())
                        // The event carries the new order id, or an empty string when the response
                        // has none.
                        analyticsBus?.invoke(AnalyticsEvent.OrderCreated(order.getiOrderId().orEmpty()))
                    }.onFailure {
                        postOrderMutable.tryEmit(Resource.Error(it.message))
                    }
                }
            }.onFailure {
                // A failed validation is sent to both flows, so the validation UI and the order
                // loading flag both settle.
                validateMenuMutable.tryEmit(Resource.Error(it.message))
                postOrderMutable.tryEmit(Resource.Error(it.message))
            }
        }
    }

    /**
     * runBlocking blocks the calling thread until submitOrder resumes and then returns its Result.
     */
    fun placeOrderToMBO(bean: BusinessIdBean?, orderInput: OrderInput): Result<PostOrder>? {
        var result: Result<PostOrder>? = null
        runBlocking {
            result = postOrderToMbo(bean, orderInput)
        }
        return result
    }

    private suspend fun validateMenu(
        orderId: String, orderInput: OrderInput
    ): Result<ValidateBusinessMenu> = suspendCancellableCoroutine { continuation ->
        val body: RequestBody = orderInput.basket.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        // The order id and the uppercased language code are sent as query parameters, separate
        // from the basket body.
        val params = hashMapOf("language" to AppPrefs.getLanguageCode().uppercase(), "order_id" to orderId)
        ApiClient.getMenuApi().validateBusinessOrder(body, params)
            .enqueue(ValidateBusinessMenuCallback(continuation, this))
    }

    /**
     * Delegates to submitOrder with a non-null id, unlike postOrderToMbo, which may pass null.
     */
    private suspend fun fetchBusinessOrder(
        businessOrderId: String,
        orderInput: OrderInput
    ): Result<PostOrder> = submitOrder(businessOrderId, orderInput)

    /**
     * Matches the three-argument onCancellation form of CancellableContinuation.resume for
     * GetMenuBean results, for resumes where a late cancellation needs no cleanup.
     */
    private object MenuNoOpHandler : (Throwable, Result<GetMenuBean>, CoroutineContext) -> Unit {
        override fun invoke(
            throwable: Throwable, result: Result<GetMenuBean>, context: CoroutineContext
        ) {
            // Nothing to release on cancellation
        }
    }

    /**
     * Same handler shape, but a late cancellation also cancels the menu call it holds.
     */
    private class MenuCallCanceller(
        val call: Call<GetMenuBean>
    ) : (Throwable, Result<GetMenuBean>, CoroutineContext) -> Unit {
        override fun invoke(
            throwable: Throwable, result: Result<GetMenuBean>, context: CoroutineContext
        ) {
            call.cancel()
        }
    }

    /**
     * Passes the business order id from the validation bean, or null when the bean is absent.
     */
    private suspend fun postOrderToMbo(
        bean: BusinessIdBean?, orderInput: OrderInput
    ): Result<PostOrder> = submitOrder(bean?.businessOrderId, orderInput)

    /** Sends the order (its cart validated as the given business order) to the orders endpoint. */
    private suspend fun submitOrder(businessOrderId: String?, orderInput: OrderInput): Result<PostOrder> =
        suspendCancellableCoroutine { continuation ->
            val params = OrderSubmitter(utils).buildOrderParams(orderInput.toOrder(businessOrderId))
            ApiClient.getApiService().createOrder(params.first, params.second)
                .enqueue(PlaceOrderCallback(continuation, this))
        }

    /**
     * Cancels the held menu call when the coroutine is cancelled before the resumed value is
     * delivered.
     */
    private class MenuCancelHandler(
        val currentCallGetMenu: Call<GetMenuBean>
    ) : (Throwable, Result<GetMenuBean>, CoroutineContext) -> Unit {
        override fun invoke(
            throwable: Throwable, result: Result<GetMenuBean>, context: CoroutineContext
        ) {
            currentCallGetMenu.cancel()
        }
    }

    /**
     * With a last order present, the input's comments are set to that order's comment JSON and
     * returned. Without one, the current comments are returned unchanged.
     */
    private fun getCommentTextFor(orderInput: OrderInput): String {
        lastOrder?.let { order ->
            orderInput.setComments(commentJsonFor(lastOrder = order))
            return orderInput.getComments()
        }
        return orderInput.getComments()
    }

    private fun setSourceScreen(iOrderId: String?) {
        // Sets SOURCE_ORDERING; no shown code resets it to SOURCE_SHOP.
        sourceScreen = SOURCE_ORDERING
    }

    /**
     * Turns a received check-discount response into a Result: HTTP success with a body code up to
     * 300 succeeds, while a higher code or an HTTP error fails and is reported to Analytics.
     */
    private class CheckDiscountCallback(
        private val response: Response<CheckDiscountBean>,
        private val continuation: CancellableContinuation<Result<CheckDiscountBean>>,
        private val vm: ReorderViewModel, private val call: Call<CheckDiscountBean>
    ) : JsonAction {
        override fun execute() {
            if (response.isSuccessful) {
                val bean = response.body()
                // A null body counts as code 0 and succeeds with an empty bean; for example, code
                // 300 succeeds and code 301 fails.
                if ((bean?.code ?: 0) <= 300) {
                    val data = response.body() ?: CheckDiscountBean()
                    // The call has already finished here, so a late cancellation has nothing to
                    // release.
                    continuation.resume(Result.success(data),
                        onCancellation = CheckDiscountNoOpHandler)
                } else {
                    Analytics.getInstance().trackOrderError(vm.lastOrder?.amplitudeOrderType, "reorder",
                        response.body()?.message.orEmpty(), response.body()?.code, OrderFlowStep.CHECK_DISCOUNT,
                        vm.sourceScreen, RequestOrigin.REMOTE, "check_discount_options",
                        vm.lastOrder?.shop?.vShopId.orEmpty())
                    // Fails with the server's own message, or with an empty message when the body
                    // has none.
                    continuation.resume(Result.failure(Throwable(response.body()?.message.orEmpty())),
                        onCancellation = CheckDiscountCallCanceller(call))
                }
            } else {
                // Reports the HTTP status message and code, while the user gets only the generic
                // server message.
                Analytics.getInstance().trackOrderError(vm.lastOrder?.amplitudeOrderType, "reorder",
                    response.message(), response.code(), OrderFlowStep.CHECK_DISCOUNT,
                    vm.sourceScreen, RequestOrigin.REMOTE, "check_discount_options",
                    vm.lastOrder?.shop?.vShopId.orEmpty())
                continuation.resume(Result.failure(
                    Throwable(vm.utils.getContext().resources.getString(R.string.msg_error_server_issue))),
                    onCancellation = CheckDiscountRetryCancelHandler(call))
            }
        }
    }

    /**
     * Cancels the held check-discount call when the coroutine is cancelled before the failure
     * result is delivered.
     */
    private class CheckDiscountRetryCancelHandler(
        val currentCallCheckDiscount: Call<CheckDiscountBean>
    ) : (Throwable, Result<CheckDiscountBean>, CoroutineContext) -> Unit {
        override fun invoke(
            throwable: Throwable, result: Result<CheckDiscountBean>, context: CoroutineContext
        ) {
            currentCallCheckDiscount.cancel()
        }
    }

    private class CheckDiscountCallCanceller(
        val currentCallCheckDiscount: Call<CheckDiscountBean>
    ) : (Throwable, Result<CheckDiscountBean>, CoroutineContext) -> Unit {
        override fun invoke(
            throwable: Throwable, result: Result<CheckDiscountBean>, context: CoroutineContext
        ) {
            currentCallCheckDiscount.cancel()
        }
    }

    /**
     * Used after a successful response, where a late cancellation needs no cleanup.
     */
    private object CheckDiscountNoOpHandler : (Throwable, Result<CheckDiscountBean>, CoroutineContext) -> Unit {
        override fun invoke(
            throwable: Throwable, result: Result<CheckDiscountBean>, context: CoroutineContext
        ) {
            // Nothing to release on cancellation
        }
    }

    private class CheckDiscountCancelHandler(
        val currentCallCheckDiscount: Call<CheckDiscountBean>
    ) : (Throwable, Result<CheckDiscountBean>, CoroutineContext) -> Unit {
        override fun invoke(
            throwable: Throwable, result: Result<CheckDiscountBean>, context: CoroutineContext
        ) {
            currentCallCheckDiscount.cancel()
        }
    }

    /**
     * Resolves the single-page order list to the order whose id matches, or to null when none
     * does.
     */
    private class LastOrderByIdCallback(
        private val continuation: CancellableContinuation<Result<LastOrderBean?>>, private val orderId: String,
        private val vm: ReorderViewModel
    ) : Callback<LastOrdersBean> {
        override fun onFailure(call: Call<LastOrdersBean>, t: Throwable) {
            // Once the coroutine was cancelled, the failure is dropped rather than resumed.
            if(!continuation.isActive) return
            continuation.resume(Result.failure(
                Throwable(vm.utils.getContext().getString(R.string.msg_error_server_issue)))
            )
        }

        override fun onResponse(
            call: Call<LastOrdersBean>, response: Response<LastOrdersBean>
        ) {
            if(!continuation.isActive) return
            if (response.isSuccessful) {
                val bean = response.body()
                // A missing code counts as 0 and is accepted; the result can still be a success
                // holding null when no order matches.
                if ((bean?.code ?: 0) <= 300) {
                    // Takes the first order with the matching id, so duplicates after it are
                    // ignored.
                    val order = bean?.orders?.firstOrNull { order -> order.orderId == orderId }
                    continuation.resume(Result.success(order))
                    return
                }
                // A body code above 300 fails with the server message, or with an empty message
                // when there is none.
                continuation.resume(Result.failure(Throwable(bean?.message.orEmpty())))
            } else {
                // An HTTP error fails with the HTTP status message.
                continuation.resume(Result.failure(Throwable(response.message())))
            }
        }
    }

    /**
     * Used after a successful branch answer, where a late cancellation needs no cleanup.
     */
    private object BranchListNoOpHandler : (Throwable, Result<GetBranchList>, CoroutineContext) -> Unit {
        override fun invoke(
            throwable: Throwable, result: Result<GetBranchList>, context: CoroutineContext
        ) {
            // Nothing to release on cancellation
        }
    }

    private class BranchListCancelHandler(
        val currentCallGetBranches: Call<GetBranchList>
    ) : (Throwable, Result<GetBranchList>, CoroutineContext) -> Unit {
        override fun invoke(
            throwable: Throwable, result: Result<GetBranchList>, context: CoroutineContext
        ) {
            currentCallGetBranches.cancel()
        }
    }

    /**
     * Uses the one-argument form expected by invokeOnCancellation, which can pass a null cause; it
     * cancels the order-list call in any case.
     */
    private class LastOrdersCancelHandler(
        val currentCallLastOrderList: Call<LastOrdersBean>
    ) : (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) {
            currentCallLastOrderList.cancel()
        }
    }

    private class BranchListCallCanceller(
        val currentCallGetBranches: Call<GetBranchList>
    ) : (Throwable, Result<GetBranchList>, CoroutineContext) -> Unit {
        override fun invoke(
            throwable: Throwable, result: Result<GetBranchList>, context: CoroutineContext
        ) {
            currentCallGetBranches.cancel()
        }
    }

    private class FetchBranchDetailCoroutine(
        private val viewModel: ReorderViewModel
    ) {
        /**
         * Runs fetchBranchDetail and returns its Result unchanged.
         */
        suspend operator fun invoke(scope: CoroutineScope): Result<GetBranchList> =
            viewModel.fetchBranchDetail()
    }

    private class FetchBusinessMenuCoroutine(
        private val viewModel: ReorderViewModel
    ) {
        /**
         * Fetches the menu without emitting the loading flag and replaces a null menu with an
         * empty one.
         */
        suspend operator fun invoke(scope: CoroutineScope): Result<GetMenuBean> =
            viewModel.fetchBusinessMenu(false)
    }

    private class FetchCheckDiscountCoroutine(
        private val viewModel: ReorderViewModel,
        private val checkDiscountCall: CheckDiscountCall
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // Runs the check without a loader; the result decides whether the shared bean and the
            // call's response are replaced.
            val checkDiscountResult = viewModel.fetchCheckDiscount(false)
            if (checkDiscountResult.isSuccess) {
                viewModel.checkDiscountBean = checkDiscountResult.getOrNull() ?: CheckDiscountBean()
                checkDiscountCall.checkDiscountResponse = Response.success(viewModel.checkDiscountBean)
            }
            // Success is emitted in every case, on failure still carrying the previous bean, and
            // an Error follows; with a replay of 1, a late collector sees only that Error.
            viewModel.checkDiscountMutable.tryEmit(Resource.Success(checkDiscountCall))
            checkDiscountResult.exceptionOrNull()?.also { throwable ->
                viewModel.checkDiscountMutable.tryEmit(Resource.Error(throwable.message))
            }
        }
    }

    private class FetchAdvancePaymentInfoCoroutine(
        private val viewModel: ReorderViewModel,
        private val subTotal: Double,
        private val afterDiscount: Int
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            val paymentInfoResult = viewModel.fetchPaymentInfo(subTotal, afterDiscount)
            // A successful but empty list emits nothing, so collectors keep whatever state they
            // last had.
            paymentInfoResult.getOrNull()
                ?.takeIf { it.isNotEmpty() }
                ?.also { viewModel.inputItemsMutable.tryEmit(Resource.Success(it)) }
            // Errors are emitted first and then tracked as a PAYMENT step with no error code,
            // because the Apollo failure carries none.
            paymentInfoResult.exceptionOrNull()?.also { throwable ->
                viewModel.inputItemsMutable.tryEmit(Resource.Error(throwable.message))
                Analytics.instance.trackOrderError(
                    orderType = viewModel.lastOrder?.amplitudeOrderType,
                    errorFlow = "reorder",
                    errorMessage = throwable.message,
                    errorCode = null,
                    orderFlowStep = OrderFlowStep.PAYMENT,
                    sourceScreen = viewModel.sourceScreen,
                    requestOrigin = RequestOrigin.REMOTE,
                    requestPath = "order_payment_flow_query",
                    shopId = viewModel.lastOrder?.shop?.vShopId ?: ""
                )
            }
        }
    }

    // region validate business menu

    /**
     * Callback for validating the business menu.
     *
     * This callback is used to handle the response from the server when validating the business menu.
     */
    class ValidateBusinessMenuCallback(
        private val continuation: CancellableContinuation<Result<ValidateBusinessMenu>>,
        private val viewModel: ReorderViewModel
    ) : retrofit2.Callback<GetBusinessIdBean> {
        /**
         * The checks run in order: an HTTP error gives an ITEM_ERROR success, a null body or a
         * code above 300 gives a failure, and otherwise the result is SUCCESS with the returned
         * business id bean.
         */
        override fun onResponse(
            call: retrofit2.Call<GetBusinessIdBean>,
            response: retrofit2.Response<GetBusinessIdBean>
        ) {
            if (!response.isSuccessful) {
                Analytics.instance.trackOrderError(
                    orderType = viewModel.lastOrder?.amplitudeOrderType,
                    errorFlow = "reorder",
                    errorMessage = response.errorBody().toString(),
                    errorCode = response.code(),
                    orderFlowStep = OrderFlowStep.PLACE_ORDER,
                    sourceScreen = viewModel.sourceScreen,
                    requestOrigin = RequestOrigin.REMOTE,
                    requestPath = "validate",
                    shopId = viewModel.lastOrder?.shop?.vShopId ?: ""
                )
                // Reported as a success with ITEM_ERROR, so validateM4BMenu shows it on the
                // validation flow and lowers the loader; errorResponse keeps the raw error body
                // for the screen.
                continuation.resume(
                    Result.success(
                        ValidateBusinessMenu(MenuValidationStatus.ITEM_ERROR).apply {
                            errorResponse = response.errorBody()
                        }
                    ),
                    onCancellation = { _, _, _ ->
                        // do nothing
                    }
                )
                return
            }
            // A 2xx reply without a body fails with the generic server message.
            if (response.body() == null) {
                continuation.resume(
                    Result.failure(
                        Throwable(viewModel.utils.getContext().resources.getString(R.string.msg_error_server_issue))
                    ),
                    onCancellation = { _, _, _ ->
                        call.cancel()
                    }
                )
                return
            }
            // A body code of 300 still passes, while 301 fails with the server's error text.
            if ((response.body()?.code ?: 0) > 300) {
                Analytics.instance.trackOrderError(
                    orderType = viewModel.lastOrder?.amplitudeOrderType,
                    errorFlow = "reorder",
                    errorMessage = response.body()?.error ?: "",
                    errorCode = response.body()?.code,
                    orderFlowStep = OrderFlowStep.PLACE_ORDER,
                    sourceScreen = viewModel.sourceScreen,
                    requestOrigin = RequestOrigin.REMOTE,
                    requestPath = "validate",
                    shopId = viewModel.lastOrder?.shop?.vShopId ?: ""
                )
                continuation.resume(
                    Result.failure(Throwable(response.body()?.error ?: "")),
                    onCancellation = { _, _, _ ->
                        call.cancel()
                    }
                )
                return
            }
            continuation.resume(
                Result.success(
                    ValidateBusinessMenu(MenuValidationStatus.SUCCESS).apply {
                        // The bean may be null; in that case the non-digital path in
                        // validateM4BMenu empties the cart before submitting.
                        businessIdBean = (response.body() ?: GetBusinessIdBean()).businessIdBean
                    }
                ),
                onCancellation = { _, _, _ ->
                    // do nothing
                }
            )
        }

        /**
         * Transport failures are tracked with the exception message, but the user only gets the
         * generic server message.
         */
        override fun onFailure(call: retrofit2.Call<GetBusinessIdBean>, t: Throwable) {
            Analytics.instance.trackOrderError(
                orderType = viewModel.lastOrder?.amplitudeOrderType,
                errorFlow = "reorder",
                errorMessage = t.message,
                errorCode = null,
                orderFlowStep = OrderFlowStep.PLACE_ORDER,
                sourceScreen = viewModel.sourceScreen,
                requestOrigin = RequestOrigin.REMOTE,
                requestPath = "validate",
                shopId = viewModel.lastOrder?.shop?.vShopId ?: ""
            )
            continuation.resume(
                Result.failure(
                    Throwable(viewModel.utils.getContext().resources.getString(R.string.msg_error_server_issue))
                ),
                onCancellation = { _, _, _ ->
                    call.cancel()
                }
            )
        }
    }

    // region get reorder menu by shop bean

    /**
     * Callback for handling the response of the reorder menu API.
     *
     * This callback is used to handle the response of the reorder menu API. It provides methods to handle the success
     * and failure of the API call.
     *
     * @property continuation A [CancellableContinuation] object that is used to resume the coroutine that made the API
     * call.
     * @property viewModel The [ReorderViewModel] object that is creating the callback.
     */
    class ReorderMenuCallback(
        private val continuation: CancellableContinuation<Result<ReorderGetMenuBean>>,
        private val viewModel: ReorderViewModel
    ) : retrofit2.Callback<ReorderGetMenuBean> {

        override fun onResponse(
            call: retrofit2.Call<ReorderGetMenuBean>,
            response: retrofit2.Response<ReorderGetMenuBean>
        ) {
            // Both an HTTP 2xx status and a body code up to 300, or no code at all, are needed for
            // success.
            if (response.isSuccessful && (response.body()?.code ?: 0) <= 300) {
                // reorderMenu is set before the continuation resumes, so it is already current
                // when getCartDetail returns; a null body leaves it unchanged.
                response.body()?.let { viewModel.applyReorderMenu(it.menuBean) }
                continuation.resume(
                    value = Result.success(response.body() ?: ReorderGetMenuBean()),
                    onCancellation = { _, _, _ -> }
                )
            } else {
                // On an HTTP error the body is usually absent, so the error code sent to Analytics
                // may be null.
                Analytics.instance.trackOrderError(
                    orderType = viewModel.lastOrder?.amplitudeOrderType,
                    errorFlow = "reorder",
                    errorMessage = response.message(),
                    errorCode = response.body()?.code,
                    orderFlowStep = OrderFlowStep.MENU,
                    sourceScreen = viewModel.sourceScreen,
                    requestOrigin = RequestOrigin.REMOTE,
                    requestPath = "business_orders",
                    shopId = viewModel.lastOrder?.shop?.vShopId ?: ""
                )
                continuation.resume(
                    Result.failure(
                        Throwable(
                            viewModel.utils.getContext().resources.getString(R.string.msg_error_server_issue)
                        )
                    ),
                    onCancellation = { _, _, _ ->
                        call.cancel()
                    }
                )
            }
        }

        /**
         * Transport failures are reported as MENU step errors and surface as the generic server
         * message.
         */
        override fun onFailure(call: retrofit2.Call<ReorderGetMenuBean>, t: Throwable) {
            Analytics.instance.trackOrderError(
                orderType = viewModel.lastOrder?.amplitudeOrderType,
                errorFlow = "reorder",
                errorMessage = t.message,
                errorCode = null,
                orderFlowStep = OrderFlowStep.MENU,
                sourceScreen = viewModel.sourceScreen,
                requestOrigin = RequestOrigin.REMOTE,
                requestPath = "business_orders",
                shopId = viewModel.lastOrder?.shop?.vShopId ?: ""
            )
            continuation.resume(
                Result.failure(
                    Throwable(
                        viewModel.utils.getContext().resources.getString(R.string.msg_error_server_issue)
                    )
                ),
                onCancellation = { _, _, _ ->
                    call.cancel()
                }
            )
        }
    }


    private suspend fun cartDetailCoroutine(): Result<ReorderGetMenuBean?> {
        // Returns the raw cart answer without emitting any loading state.
        return getCartDetail()
    }

    /**
     * Runs the discount check without a loader and without updating checkDiscountBean or any flow.
     */
    private suspend fun discountCheckCoroutine(): Result<CheckDiscountBean?> =
        checkDiscountOptions(false)

    private suspend fun shopDetailCoroutine(): Result<ShopDetails?> =
        getShopDetails(false)

    private suspend fun lastOrderCoroutine(orderId: String): Result<LastOrderBean> =
        getLastOrder(orderId)

    private suspend fun businessMenuCoroutine(): Result<GetMenuBean?> {
        return getBusinessMenu(true)
    }

    /**
     * Unlike shopDetailCoroutine, this one requests the details with withPromotion set to true.
     */
    private suspend fun shopDetailsCoroutine(): Result<ShopDetails?> =
        getShopDetails(true)

    // Reloads the shop details and updates the state only when the request succeeded.
    private suspend fun shopDetailsRefreshCoroutine() {
        // Only a successful reload emits the update event; a failed one changes nothing that the
        // screen can see.
        if (getShopDetails(true).isSuccess) {
            showLoadingState()
        }
    }

}
