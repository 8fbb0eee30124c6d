/*
 * Turns the asynchronous answer to the place-order request into the Result that a suspended
 * coroutine waits for. Retrofit calls onFailure or onResponse, and each path sorts the outcome,
 * reports errors to analytics with details from viewModel.lastOrder, and resumes the continuation
 * with success or failure. Each failure passes a cancellation handler that cancels the Retrofit
 * call, and each success passes one that does nothing. The error text given to the coroutine comes
 * from the server body or from the localized server-issue string.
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
    private val viewModel: ReorderViewModel
) : Callback<PostOrder> {

    /**
     * Transport failure: t.message goes to analytics only, with no error code, while the coroutine
     * gets the localized server-issue text.
     */
    override fun onFailure(call: Call<PostOrder>, t: Throwable) {
        Analytics.getInstance().trackOrderError(
            orderType = viewModel.lastOrder?.amplitudeOrderType,
            errorFlow = "reorder",
            errorMessage = t.message,
            errorCode = null,
            orderFlowStep = OrderFlowStep.PLACE_ORDER,
            sourceScreen = ReorderViewModel.getSourceScreen(viewModel),
            requestOrigin = RequestOrigin.REMOTE,
            requestPath = "chatbot_orders",
            shopId = viewModel.lastOrder?.shop?.getVShopId() ?: ""
        )
        continuation.resume(
            Result.failure(
                Throwable(
                    viewModel.utils.getContext().resources.getString(R.string.msg_error_server_issue)
                )
            ),
            PostOrderCancelOnErrorHandler(call)
        )
    }

    override fun onResponse(call: Call<PostOrder>, response: Response<PostOrder>) {
        // Body codes of 300 or more are errors even on a 2xx HTTP reply; a null body counts as 0
        // and skips this branch.
        if (response.isSuccessful && (response.body()?.code ?: 0) >= 300) {
            response.body()?.let { postOrderBean ->
                // A conflict that carries alerts is passed on as a result, not as an error
                if (postOrderBean.code == 409 &&
                    postOrderBean.alerts?.isNotEmpty() == true
                ) {
                    continuation.resume(Result.success(postOrderBean), PostOrderNoOpHandler)
                    return
                }

                Analytics.getInstance().trackOrderError(
                    orderType = viewModel.lastOrder?.amplitudeOrderType,
                    errorFlow = "reorder",
                    errorMessage = postOrderBean.getMessage() ?: "",
                    errorCode = postOrderBean.code,
                    orderFlowStep = OrderFlowStep.PLACE_ORDER,
                    sourceScreen = ReorderViewModel.getSourceScreen(viewModel),
                    requestOrigin = RequestOrigin.REMOTE,
                    requestPath = "chatbot_orders",
                    shopId = viewModel.lastOrder?.shop?.getVShopId() ?: ""
                )

                // The failure carries the body's own message, or an empty string when it has none.
                continuation.resume(
                    Result.failure(Throwable(response.body()?.message ?: "")),
                    PostOrderCancelOnFailureHandler(call)
                )
            }
        } else if (response.isSuccessful && response.body()?.getMessage() != null) {
            // Reached for a body code below 300 that has a message; the body itself is returned.
            continuation.resume(Result.success(response.body() ?: PostOrder()), PostOrderNoOpFailureHandler)
        } else {
            // Any other reply lands here, for example HTTP 500, a null body, or HTTP 200 with body
            // code 200 but a null message; analytics gets the HTTP status and reason instead of
            // body values.
            Analytics.getInstance().trackOrderError(
                orderType = viewModel.lastOrder?.amplitudeOrderType,
                errorFlow = "reorder",
                errorMessage = response.message(),
                errorCode = response.code(),
                orderFlowStep = OrderFlowStep.PLACE_ORDER,
                sourceScreen = ReorderViewModel.getSourceScreen(viewModel),
                requestOrigin = RequestOrigin.REMOTE,
                requestPath = "chatbot_orders",
                shopId = viewModel.lastOrder?.shop?.getVShopId() ?: ""
            )
            continuation.resume(
                Result.failure(
                    Throwable(
                        viewModel.utils.getContext().resources.getString(R.string.msg_error_server_issue)
                    )
                ),
                PostOrderCancelOnRetryHandler(call)
            )
        }
    }
}
