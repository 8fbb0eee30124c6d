/*
 * Adapts the Retrofit place-order callback to a coroutine continuation. An HTTP success resumes
 * with the body, or with an empty PostOrder if there is none, unless the body's code is above 300.
 * Any other response, and any transport failure, is tracked in analytics against the PLACE_ORDER
 * step and resumes with a generic server-error message. The call is cancelled if the coroutine was
 * cancelled before that failure was delivered.
 */
package app.reorder

import app.analytics.Analytics
import app.analytics.OrderFlowStep
import app.analytics.RequestOrigin
import com.prilaria.R
import com.prilaria.bean.PostOrder
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PlaceOrderCallback(
    private val continuation: CancellableContinuation<Result<PostOrder>>,
    private val viewModel: ReorderViewModelImpl,
) : Callback<PostOrder> {
    override fun onResponse(call: Call<PostOrder>, response: Response<PostOrder>) {
        // A missing body counts as code 0, so a successful response with no body still succeeds. A
        // body code of 301 fails even when the HTTP status is successful.
        if (response.isSuccessful && (response.body()?.code ?: 0) <= 300) {
            continuation.resume(Result.success(response.body() ?: PostOrder())) { cause, _, _ ->
                // on cancellation - do nothing here
            }
        } else {
            // reason carries the body's code and is null when there is no body.
            Analytics.getInstance().trackReorderError(
                orderType = viewModel.lastOrder?.amplitudeOrderType,
                eventSource = "reorder",
                errorMessage = response.body()?.message.orEmpty(),
                reason = response.body()?.code,
                step = OrderFlowStep.PLACE_ORDER,
                sourceScreen = viewModel.sourceScreen,
                origin = RequestOrigin.REMOTE,
                endpoint = "orders",
                orderNo = viewModel.lastOrder?.shop?.vShopId.orEmpty(),
            )
            continuation.resume(
                Result.failure(Throwable(viewModel.utils.context.resources.getString(R.string.msg_error_server_issue)))
            ) { cause, _, _ -> call.cancel() }
        }
    }

    override fun onFailure(call: Call<PostOrder>, t: Throwable) {
        // A transport failure has no response body, so the throwable's message is tracked and
        // reason is null.
        Analytics.getInstance().trackReorderError(
            orderType = viewModel.lastOrder?.amplitudeOrderType,
            eventSource = "reorder",
            errorMessage = t.message,
            reason = null,
            step = OrderFlowStep.PLACE_ORDER,
            sourceScreen = viewModel.sourceScreen,
            origin = RequestOrigin.REMOTE,
            endpoint = "orders",
            orderNo = viewModel.lastOrder?.shop?.vShopId.orEmpty(),
        )
        continuation.resume(
            Result.failure(Throwable(viewModel.utils.context.resources.getString(R.string.msg_error_server_issue)))
        ) { cause, _, _ -> call.cancel() }
    }

}
