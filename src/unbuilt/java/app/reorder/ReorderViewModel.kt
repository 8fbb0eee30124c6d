package app.reorder

import androidx.lifecycle.MutableLiveData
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
import app.places.AnalyticsBus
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

/**
 * Reorder Screen View Model
 */
@HiltViewModel
class ReorderViewModel @Inject constructor(
    private val analyticsBus: AnalyticsBus?,
    val utils: Utils
) : ViewModel() {

    var lastOrder: LastOrderBean? = null
    private var sourceScreen: String = SOURCE_SHOP
    private val postOrderMutable = MutableLiveData<Resource<PostOrder>>()
    private val validateMenuMutable = MutableLiveData<Resource<ValidateBusinessMenu>>()
    var isDigitalService2 = false

    fun validateM4BMenu(orderId: String, orderInput: OrderInput) {
        viewModelScope.launch {
            // The loading flag is raised before validation starts. It is later replaced by Success
            // or Error, or lowered with Loading(false) when validation reports a non-success
            // status.
            postOrderMutable.value = Resource.Loading(true)
            val job = validateMenu(orderId)
            job.onSuccess { validateBusinessMenu ->
                if (validateBusinessMenu.status != MenuValidationStatus.SUCCESS) {
                    // A non-success menu status goes only to the validation observers, and no
                    // order is posted. Posting is only attempted after a SUCCESS status.
                    validateMenuMutable.value = Resource.Success(validateBusinessMenu)
                    postOrderMutable.value = Resource.Loading(false)
                } else {
                    // Digital service orders fetch the business order from the validated id
                    // instead of posting a new one. A null id becomes an empty string here.
                    val job = if (isDigitalService2) {
                        val businessOrderId = validateBusinessMenu.businessIdBean?.businessOrderId.orEmpty()
                        fetchBusinessOrder(businessOrderId, orderInput)
                    } else {
                        // Without a business order id the order is placed from scratch
                        if (validateBusinessMenu.businessIdBean?.businessOrderId.isNullOrEmpty()) {
                            // When the validated bean has no business order id, items and options
                            // are emptied, so the order is posted with its comments only.
                            orderInput.setComments(getCommentTextFor(orderInput))
                            orderInput.setItems(ArrayList())
                            orderInput.setOptions(ArrayList())
                        }
                        postOrderToMbo(validateBusinessMenu.businessIdBean, orderInput)
                    }
                    job.onSuccess { order ->
                        postOrderMutable.value = Resource.Success(order)
                        // From here on, error logs from this view model report SOURCE_ORDERING
                        // instead of SOURCE_SHOP.
                        setSourceScreen(order.getiOrderId())
                        analyticsBus?.publish(AnalyticsEvent.OrderCreated(order.getiOrderId().orEmpty()))
                    }.onFailure {
                        postOrderMutable.value = Resource.Error(it.message)
                    }
                }
            }.onFailure {
                // A validation failure is pushed to both observers, so whichever one is showing
                // progress leaves the loading state.
                validateMenuMutable.value = Resource.Error(it.message)
                postOrderMutable.value = Resource.Error(it.message)
            }
        }
    }

    /**
     * This blocks the calling thread until postOrderToMbo resumes. The result is assigned inside
     * runBlocking, so it is set by the time it is returned unless the block throws.
     */
    fun placeOrderToMBO(bean: BusinessIdBean?, orderInput: OrderInput): Result<PostOrder>? {
        var result: Result<PostOrder>? = null
        runBlocking {
            result = postOrderToMbo(bean, orderInput)
        }
        return result
    }

    private suspend fun validateMenu(
        orderId: String
    ): Result<ValidateBusinessMenu> = suspendCancellableCoroutine { continuation ->
        val shopMenuViewModel = utils.setupViewModelWithLifecycle<ShopMenuViewModel>(this)
        val params: HashMap<String, RequestBody?> = shopMenuViewModel
            .getValidateBusinessMenuParams(UtilKotlin.orderParams, orderId)
        shopMenuViewModel.getValidateBusinessMenu(params)
    }

    private suspend fun fetchBusinessOrder(
        businessOrderId: String,
        orderInput: OrderInput
    ): Result<PostOrder> = suspendCancellableCoroutine { continuation ->
        val postOrderViewModel = utils.setupViewModelWithLifecycle<PostOrderViewModel>(this)
        postOrderViewModel.getBusinessOrder(
            businessOrderId,
            utils.getDefaultLatVal(),
            utils.getDefaultLngVal(),
            utils.getStringLanguage(),
            utils.getMyCurrencyCode()
        )
    }

    /**
     * Used where the continuation is resumed with a success that holds no request needing
     * cancellation.
     */
    private object MenuNoOpHandler : (Throwable, Result<GetMenuBean>, CoroutineContext) -> Unit {
        override fun invoke(
            throwable: Throwable, result: Result<GetMenuBean>, context: CoroutineContext
        ) {
            // Nothing to release on cancellation
        }
    }

    /**
     * Cancels the in-flight menu call if the coroutine is cancelled after being resumed.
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

    private suspend fun postOrderToMbo(
        bean: BusinessIdBean?, orderInput: OrderInput
    ): Result<PostOrder> = suspendCancellableCoroutine { continuation ->
        val postOrderViewModel = utils.setupViewModelWithLifecycle<PostOrderViewModel>(this)
        postOrderViewModel.postOrderDirect(
            orderInput, bean, utils.getDefaultLatVal(), utils.getDefaultLngVal()
        )
    }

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
     * With a last order present, the input's comments are set to that order's comment JSON and an
     * empty string is returned. Without one, the current comments are returned unchanged.
     */
    private fun getCommentTextFor(orderInput: OrderInput): String {
        lastOrder?.let { order ->
            orderInput.setComments(commentJsonFor(lastOrder = order))
            return ""
        }
        return orderInput.getComments()
    }

    private fun setSourceScreen(iOrderId: String?) {
        sourceScreen = SOURCE_ORDERING
    }

    /**
     * Runs the check-discount response handling. It resumes the continuation exactly once on every
     * branch.
     */
    private class CheckDiscountCallback(
        private val response: Response<CheckDiscountBean>,
        private val continuation: CancellableContinuation<Result<CheckDiscountBean>>,
        private val vm: ReorderViewModel, private val call: Call<CheckDiscountBean>
    ) : JsonAction {
        override fun execute() {
            if (response.isSuccessful) {
                val bean = response.body()
                // Codes up to and including 300 count as success. A missing body or code is read
                // as 0, so it also succeeds, with a default CheckDiscountBean.
                if ((bean?.code ?: 0) <= 300) {
                    val data = response.body() ?: CheckDiscountBean()
                    continuation.resume(Result.success(data),
                        onCancellation = CheckDiscountNoOpHandler)
                } else {
                    // API-level errors are logged with the server's message and code before
                    // failing. An empty message gives a Throwable with empty text.
                    Analytics.getInstance().logApiError(vm.lastOrder?.amplitudeOrderType, "reorder",
                        response.body()?.message.orEmpty(), response.body()?.code, OrderFlowStep.CHECK_DISCOUNT,
                        vm.sourceScreen, RequestOrigin.REMOTE, "check_discount_options",
                        vm.lastOrder?.shop?.vShopId.orEmpty())
                    // The failure carries a handler that cancels the call if the coroutine is
                    // cancelled during resumption.
                    continuation.resume(Result.failure(Throwable(response.body()?.message.orEmpty())),
                        onCancellation = CheckDiscountCallCanceller(call))
                }
            } else {
                // HTTP-level failures log the transport message and status code. The user sees a
                // generic server-issue string instead.
                Analytics.getInstance().logApiError(vm.lastOrder?.amplitudeOrderType, "reorder",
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
     * Cancels the check-discount call when cancellation races with resuming a failure result.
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
     * The success branch holds no request to cancel, so cancellation here does nothing.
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

    private class LastOrderByIdCallback(
        private val continuation: CancellableContinuation<Result<LastOrderBean?>>, private val orderId: String,
        private val vm: ReorderViewModel
    ) : Callback<LastOrdersBean> {
        /**
         * Network failure maps to the generic server-issue message, whatever the throwable says.
         */
        override fun onFailure(call: Call<LastOrdersBean>, t: Throwable) {
            // Returning when the continuation is inactive avoids resuming it after cancellation or
            // a prior resume. A second resume would throw IllegalStateException.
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
                // Same code rule as check-discount: up to 300, or a missing code, is success.
                if ((bean?.code ?: 0) <= 300) {
                    // Only the order whose orderId matches is returned. If none matches, or the
                    // list is null, the result is a success holding null, not a failure.
                    val order = bean?.orders?.firstOrNull { order -> order.orderId == orderId }
                    continuation.resume(Result.success(order))
                    return
                }
                // An API error code above 300 fails with the body's message, or with an empty
                // message if the body has none.
                continuation.resume(Result.failure(Throwable(bean?.message.orEmpty())))
            } else {
                // A non-2xx response fails with the HTTP status message.
                continuation.resume(Result.failure(Throwable(response.message())))
            }
        }
    }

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
     * Takes a single nullable Throwable, which fits the cancellation-handler shape rather than the
     * resume-with-result one.
     */
    private class LastOrdersCancelHandler(
        val currentCallLastOrderList: Call<LastOrdersBean>
    ) : (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) {
            currentCallLastOrderList.cancel()
        }
    }

    /**
     * Cancels the branch-list call if cancellation arrives while a result is being delivered.
     */
    private class BranchListCallCanceller(
        val currentCallGetBranches: Call<GetBranchList>
    ) : (Throwable, Result<GetBranchList>, CoroutineContext) -> Unit {
        override fun invoke(
            throwable: Throwable, result: Result<GetBranchList>, context: CoroutineContext
        ) {
            currentCallGetBranches.cancel()
        }
    }
}
