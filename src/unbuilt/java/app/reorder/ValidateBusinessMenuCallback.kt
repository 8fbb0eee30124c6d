/*
 * Turns the reply that validates a shop's business id into a Result for a suspended coroutine. A
 * reply counts as valid only when the HTTP call succeeds and the body code is 200. Body codes 400
 * and 404 that carry a message are handled separately, and everything else is treated as a generic
 * server error. Errors are sent to analytics as the VALIDATE_SHOP step under
 * ReorderViewModel.BUSINESS_ID_FAILURE_ERROR_FLOW and resumed as failures whose handlers cancel
 * the Retrofit call.
 */
package app.reorder

import app.analytics.Analytics
import app.analytics.OrderFlowStep
import app.analytics.RequestOrigin
import com.prilaria.R
import com.prilaria.shopmenu.bean.GetBusinessIdBean
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ValidateBusinessMenuCallback(
    private val vShopId: String,
    private val viewModel: ReorderViewModel,
    private val continuation: CancellableContinuation<Result<GetBusinessIdBean>>
) : Callback<GetBusinessIdBean> {

    /**
     * Transport failure: analytics keeps t.message, and the coroutine gets the localized
     * server-issue string.
     */
    override fun onFailure(call: Call<GetBusinessIdBean>, t: Throwable) {
        Analytics.getInstance().trackOrderError(
            orderType = viewModel.lastOrder?.getAmplitudeOrderType(),
            errorFlow = ReorderViewModel.BUSINESS_ID_FAILURE_ERROR_FLOW,
            errorMessage = t.message,
            errorCode = null,
            orderFlowStep = OrderFlowStep.VALIDATE_SHOP,
            sourceScreen = ReorderViewModel.getSourceScreen(viewModel),
            requestOrigin = RequestOrigin.REMOTE,
            requestPath = "shops",
            shopId = viewModel.lastOrder?.shop?.getVShopId() ?: ""
        )
        continuation.resume(
            Result.failure(
                Throwable(
                    viewModel.utils.getContext().resources.getString(R.string.msg_error_server_issue)
                )
            ),
            BusinessIdCancelOnFailureHandler(call)
        )
    }

    override fun onResponse(
        call: Call<GetBusinessIdBean>,
        response: Response<GetBusinessIdBean>
    ) {
        if (response.isSuccessful && response.body()?.code == 200) {
            continuation.resume(
                Result.success(response.body() ?: GetBusinessIdBean()),
                BusinessIdNoOpFallbackHandler
            )
            // Returning here keeps the when below from resuming the continuation a second time.
            return
        }


        when {
            // Retrofit gives a null body for non-2xx replies, so the 400 and 404 cases only fire
            // on HTTP success with that body code.
            response.body()?.code == 400 && !response.body()?.message.isNullOrEmpty() -> {
                response.body()?.let { postOrderBean ->

                    Analytics.getInstance().trackOrderError(
                        orderType = viewModel.lastOrder?.getAmplitudeOrderType(),
                        errorFlow = ReorderViewModel.BUSINESS_ID_FAILURE_ERROR_FLOW,
                        errorMessage = postOrderBean.message,
                        errorCode = postOrderBean.code,
                        orderFlowStep = OrderFlowStep.VALIDATE_SHOP,
                        sourceScreen = ReorderViewModel.getSourceScreen(viewModel),
                        requestOrigin = RequestOrigin.REMOTE,
                        requestPath = "shops",
                        shopId = viewModel.lastOrder?.shop?.getVShopId() ?: ""
                    )

                    // Fails with the server's 400 message, which the condition above guarantees is
                    // non-empty.
                    continuation.resume(
                        Result.failure(Throwable(response.body()?.message ?: "")),
                        BusinessIdCancelOnErrorHandler(call)
                    )
                }

            }

            response.body()?.code == 404 && !response.body()?.message.isNullOrEmpty() -> {
                // A null hasProducts counts as having products; the value only picks which
                // cancellation handler is passed.
                val hasOrder = (viewModel.cartRepository.getCartStatus().hasProducts ?: true)

                // A 404 with a message is not an error: the coroutine gets an empty
                // GetBusinessIdBean and nothing is logged.
                continuation.resume(
                    Result.success(GetBusinessIdBean()),
                    if (hasOrder) BusinessIdNoOpHandler else BusinessIdNoOpFallbackHandler
                )
            }

            else -> {
                // Everything else lands here, for example HTTP 200 with body code 400 but an empty
                // message, or HTTP 500; analytics records the HTTP status and reason.
                Analytics.getInstance().trackOrderError(
                    orderType = viewModel.lastOrder?.getAmplitudeOrderType(),
                    errorFlow = ReorderViewModel.BUSINESS_ID_FAILURE_ERROR_FLOW,
                    errorMessage = response.message(),
                    errorCode = response.code(),
                    orderFlowStep = OrderFlowStep.VALIDATE_SHOP,
                    sourceScreen = ReorderViewModel.getSourceScreen(viewModel),
                    requestOrigin = RequestOrigin.REMOTE,
                    requestPath = "shops",
                    shopId = viewModel.lastOrder?.shop?.getVShopId() ?: ""
                )

                continuation.resume(
                    Result.failure(
                        Throwable(
                            viewModel.utils.getContext().resources.getString(R.string.msg_error_server_issue)
                        )
                    ), BusinessIdCancelHandler(call)
                )
            }
        }
    }
}
