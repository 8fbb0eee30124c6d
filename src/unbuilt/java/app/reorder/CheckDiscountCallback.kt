/*
 * Adapts the Retrofit callback for the check-discount request to a coroutine continuation. Any
 * received response, successful or not, goes to ReorderCheckDiscountAction, which is run through
 * AppUtils.runSafely and is given the continuation and the call. A transport failure is reported
 * to analytics with the step, source screen and shop id, and then resumes the continuation with a
 * generic server-error message.
 */
package app.reorder

import app.analytics.Analytics
import app.analytics.OrderFlowStep
import app.analytics.RequestOrigin
import app.common.Utils as AppUtils
import com.prilaria.R
import com.prilaria.bean.CheckDiscountBean
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class CheckDiscountCallback(
    private val continuation: CancellableContinuation<Result<CheckDiscountBean>>,
    private val viewModel: ReorderViewModelImpl,
) : Callback<CheckDiscountBean> {
    override fun onResponse(call: Call<CheckDiscountBean>, response: Response<CheckDiscountBean>) {
        AppUtils.runSafely(
            action = ReorderCheckDiscountAction(
                response = response,
                continuation = continuation,
                viewModel = viewModel,
                call = call,
            ),
        )
    }

    override fun onFailure(call: Call<CheckDiscountBean>, t: Throwable) {
        Analytics.getInstance().trackReorderError(
            orderType = viewModel.lastOrder?.amplitudeOrderType,
            eventSource = "reorder",
            errorMessage = t.message,
            reason = null,
            step = OrderFlowStep.CHECK_DISCOUNT,
            sourceScreen = viewModel.sourceScreen,
            origin = RequestOrigin.REMOTE,
            endpoint = "check_discount_options",
            orderNo = viewModel.lastOrder?.shop?.vShopId.orEmpty(),
        )
        // If the coroutine is cancelled before this failure reaches it, the cancellation handler
        // cancels the Retrofit call.
        continuation.resume(
            Result.failure(Throwable(viewModel.utils.context.resources.getString(R.string.msg_error_server_issue)))
        ) { cause, _, _ ->
            call.cancel()
        }
    }
}
