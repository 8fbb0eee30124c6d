package app.reorder

import app.analytics.Analytics
import app.analytics.OrderFlowStep
import app.analytics.RequestOrigin
import com.prilaria.R
import com.prilaria.bean.CheckDiscountBean
import com.prilaria.bean.CheckDiscountCall
import com.prilaria.bean.MenuValidationStatus
import com.prilaria.bean.ValidateBusinessMenu
import com.prilaria.newBean.GetBranchList
import com.prilaria.shopmenu.bean.GetBusinessIdBean
import com.prilaria.shopmenu.bean.GetMenuBean
import com.prilaria.shopmenu.bean.ReorderGetMenuBean
import resource.Resource
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Network callbacks here bridge Retrofit's callback API into suspended coroutines. Every outcome
 * resumes the continuation with a Result, and no exception is thrown to the caller.
 */
class ReorderViewModel {
    /**
     * These wrappers let a fetch be started as a callable object that takes a scope. The scope
     * argument is not used by the call.
     */
    private class FetchBranchDetailCoroutine(
        private val viewModel: ReorderViewModel
    ) {
        suspend operator fun invoke(scope: CoroutineScope): Result<GetBranchList> =
            viewModel.fetchBranchDetail()
    }

    private class FetchBusinessMenuCoroutine(
        private val viewModel: ReorderViewModel
    ) {
        suspend operator fun invoke(scope: CoroutineScope): Result<GetMenuBean> =
            viewModel.fetchBusinessMenu(false)
    }

    /**
     * Publishes the discount outcome through checkDiscountMutable, wrapping the response in the
     * shared CheckDiscountCall so observers get one object either way.
     */
    private class FetchCheckDiscountCoroutine(
        private val viewModel: ReorderViewModel,
        private val checkDiscountCall: CheckDiscountCall
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            val checkDiscountResult = viewModel.fetchCheckDiscount(false)
            if (checkDiscountResult.isSuccess) {
                // A successful result carrying null is stored as an empty CheckDiscountBean, so
                // later reads of checkDiscountBean never see null after a success.
                viewModel.checkDiscountBean = checkDiscountResult.getOrNull() ?: CheckDiscountBean()
                checkDiscountCall.setCheckDiscountResponse(Response.success(viewModel.checkDiscountBean))
            }
            // Success is posted first, even when the fetch failed, and is then replaced by Error
            // below. Observers can therefore see Success followed by Error. The final value is
            // Error whenever the fetch failed.
            viewModel.checkDiscountMutable.value = Resource.Success(checkDiscountCall)
            checkDiscountResult.exceptionOrNull()?.also { throwable ->
                viewModel.checkDiscountMutable.value = Resource.Error(throwable.message)
            }
        }
    }

    /**
     * The subtotal and discount are forwarded unchanged to fetchPaymentInfo. A failure is both
     * posted as Error and reported under the PAYMENT step.
     */
    private class FetchAdvancePaymentInfoCoroutine(
        private val viewModel: ReorderViewModel,
        private val subTotal: Double,
        private val afterDiscount: Int
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            val paymentInfoResult = viewModel.fetchPaymentInfo(subTotal, afterDiscount)
            // An empty payment-info result is not published, so inputItemsMutable keeps its
            // previous value. Only a non-empty result replaces it.
            paymentInfoResult.getOrNull()
                ?.takeIf { it.isNotEmpty() }
                ?.also { viewModel.inputItemsMutable.value = Resource.Success(it) }
            paymentInfoResult.exceptionOrNull()?.also { throwable ->
                viewModel.inputItemsMutable.value = Resource.Error(throwable.message)
                Analytics.instance.trackRequestError(
                    orderType = viewModel.lastOrder?.amplitudeOrderType,
                    screenName = "reorder",
                    errorMessage = throwable.message,
                    statusCode = null,
                    step = OrderFlowStep.PAYMENT,
                    sourceScreen = viewModel.sourceScreen,
                    origin = RequestOrigin.REMOTE,
                    resourceName = "order_payment_flow_query",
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
        override fun onResponse(
            call: retrofit2.Call<GetBusinessIdBean>,
            response: retrofit2.Response<GetBusinessIdBean>
        ) {
            // An unsuccessful HTTP status resumes with Result.success carrying ITEM_ERROR, not
            // with a failure. Callers must inspect the status to tell this apart from a valid
            // menu.
            if (!response.isSuccessful) {
                Analytics.instance.trackRequestError(
                    orderType = viewModel.lastOrder?.amplitudeOrderType,
                    screenName = "reorder",
                    errorMessage = response.errorBody().toString(),
                    statusCode = response.code(),
                    step = OrderFlowStep.PLACE_ORDER,
                    sourceScreen = viewModel.sourceScreen,
                    origin = RequestOrigin.REMOTE,
                    resourceName = "validate",
                    shopId = viewModel.lastOrder?.shop?.vShopId ?: ""
                )
                // On paths that resume with a result, nothing needs releasing if the coroutine is
                // cancelled. Paths that resume with a failure cancel the Retrofit call instead.
                continuation.resume(
                    Result.success(
                        ValidateBusinessMenu(MenuValidationStatus.ITEM_ERROR).apply {
                            // The raw error body travels with the ITEM_ERROR result so the caller
                            // can read the server's item-level details.
                            setErrorResponse(response.errorBody())
                        }
                    ),
                    onCancellation = { _, _, _ ->
                        // do nothing
                    }
                )
                // Each branch resumes exactly once and returns. Resuming the same continuation a
                // second time throws IllegalStateException.
                return
            }
            // A 2xx reply with no body becomes a failure with the generic server-issue message,
            // and is not reported to analytics.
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
            // The body's own code is checked separately from the HTTP status. Any value above 300
            // is an error even on a 2xx reply. A missing code counts as 0 and passes, and 300
            // itself passes.
            if ((response.body()?.code ?: 0) > 300) {
                Analytics.instance.trackRequestError(
                    orderType = viewModel.lastOrder?.amplitudeOrderType,
                    screenName = "reorder",
                    errorMessage = response.body()?.error ?: "",
                    statusCode = response.body()?.code,
                    step = OrderFlowStep.PLACE_ORDER,
                    sourceScreen = viewModel.sourceScreen,
                    origin = RequestOrigin.REMOTE,
                    resourceName = "validate",
                    shopId = viewModel.lastOrder?.shop?.vShopId ?: ""
                )
                // A missing error text yields a Throwable with an empty message.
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
                        // The body was checked for null above, so the fallback bean only guards
                        // the type.
                        businessIdBean = (response.body() ?: GetBusinessIdBean()).businessIdBean
                    }
                ),
                onCancellation = { _, _, _ ->
                    // do nothing
                }
            )
        }

        /**
         * The message passed to analytics is the throwable's own message. The caller only receives
         * the localized generic text.
         */
        override fun onFailure(call: retrofit2.Call<GetBusinessIdBean>, t: Throwable) {
            Analytics.instance.trackRequestError(
                orderType = viewModel.lastOrder?.amplitudeOrderType,
                screenName = "reorder",
                errorMessage = t.message,
                statusCode = null,
                step = OrderFlowStep.PLACE_ORDER,
                sourceScreen = viewModel.sourceScreen,
                origin = RequestOrigin.REMOTE,
                resourceName = "validate",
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
            // This uses the same threshold as validation. The HTTP status must be successful and
            // the body code at most 300, with a missing code treated as 0.
            if (response.isSuccessful && (response.body()?.code ?: 0) <= 300) {
                // The menu is applied before resuming, so the resumed coroutine already sees the
                // updated view-model state.
                response.body()?.let { viewModel.applyReorderMenu(it.menuBean) }
                // A null body still resumes with success, using an empty ReorderGetMenuBean, and
                // nothing is applied.
                continuation.resume(
                    value = Result.success(response.body() ?: ReorderGetMenuBean()),
                    onCancellation = { _, _, _ -> }
                )
            } else {
                Analytics.instance.trackRequestError(
                    orderType = viewModel.lastOrder?.amplitudeOrderType,
                    screenName = "reorder",
                    errorMessage = response.message(),
                    statusCode = response.body()?.code,
                    step = OrderFlowStep.MENU,
                    sourceScreen = viewModel.sourceScreen,
                    origin = RequestOrigin.REMOTE,
                    resourceName = "business_orders",
                    shopId = viewModel.lastOrder?.shop?.vShopId ?: ""
                )
                // Both a non-2xx status and a body code above 300 collapse into the one generic
                // message. The specific server text only goes to analytics.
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
         * Transport failures such as I/O errors or cancellation report no status code, and resume
         * with the generic message.
         */
        override fun onFailure(call: retrofit2.Call<ReorderGetMenuBean>, t: Throwable) {
            Analytics.instance.trackRequestError(
                orderType = viewModel.lastOrder?.amplitudeOrderType,
                screenName = "reorder",
                errorMessage = t.message,
                statusCode = null,
                step = OrderFlowStep.MENU,
                sourceScreen = viewModel.sourceScreen,
                origin = RequestOrigin.REMOTE,
                resourceName = "business_orders",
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
}
