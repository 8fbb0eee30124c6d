/*
 * Turns the shop-details reply into a Result for a suspended coroutine and, on success, copies
 * data into shared view-model state. With withPromotion set, only the promotion field of the
 * existing viewModel.app.shopDetails is replaced. Otherwise the whole object is replaced, and the
 * payment-check and allow-order flags are copied onto the shop of viewModel.lastOrder. Errors are
 * reported to analytics as the SHOP_DETAILS step and resumed as failures whose handlers cancel the
 * Retrofit call; successes resume with handlers that do nothing.
 */
package app.reorder

import app.analytics.Analytics
import app.analytics.OrderFlowStep
import app.analytics.RequestOrigin
import com.prilaria.R
import com.prilaria.bean.ShopDetails
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ShopDetailsCallback(
    private val withPromotion: Boolean,
    private val viewModel: ReorderViewModel,
    private val continuation: CancellableContinuation<Result<ShopDetails>>
) : Callback<ShopDetails> {

    /**
     * Transport failure: t.message is logged, but the coroutine receives the localized
     * server-issue string.
     */
    override fun onFailure(call: Call<ShopDetails>, t: Throwable) {
        Analytics.getInstance().trackOrderError(
            orderType = viewModel.lastOrder?.amplitudeOrderType,
            errorFlow = "reorder",
            errorMessage = t.message,
            errorCode = null,
            orderFlowStep = OrderFlowStep.SHOP_DETAILS,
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
            ShopDetailsCancelHandler(call)
        )
    }

    override fun onResponse(call: Call<ShopDetails>, response: Response<ShopDetails>) {
        if (response.isSuccessful) {
            response.body()!!.apply {
                // Inside apply, code is the body's own code; values up to and including 300 count
                // as success (for example 200 or 300), and 301 and above go to the error branch.
                if (code <= 300) {

                    if (withPromotion) {
                        // Mutates the existing shopDetails in place, keeping all of its other
                        // fields.
                        viewModel.app.shopDetails.promotion = response.body()?.promotion
                        continuation.resume(
                            Result.success(response.body() ?: ShopDetails()),
                            ShopDetailsNoOpHandler
                        )
                    } else {
                        // Replaces the shared shopDetails object entirely.
                        viewModel.app.shopDetails = response.body() ?: ShopDetails()

                        // These copies happen only when lastOrder and its shop exist; otherwise
                        // the assignments are skipped silently.
                        viewModel.lastOrder?.shop?.validatePaymentMethod =
                            response.body()?.shouldCheckIfHasValidCard

                        viewModel.lastOrder?.shop?.allowOrder = response.body()?.shop?.allowOrder

                        continuation.resume(
                            Result.success(response.body() ?: ShopDetails()),
                            ShopDetailsNoOpFallbackHandler
                        )
                    }
                } else {

                    // Body-level error: analytics gets the body's message and code, and the
                    // failure carries the body message or an empty string.
                    Analytics.getInstance().trackOrderError(
                        orderType = viewModel.lastOrder?.amplitudeOrderType,
                        errorFlow = "reorder",
                        errorMessage = response.body()?.message ?: "",
                        errorCode = response.body()?.code,
                        orderFlowStep = OrderFlowStep.SHOP_DETAILS,
                        sourceScreen = ReorderViewModel.getSourceScreen(viewModel),
                        requestOrigin = RequestOrigin.REMOTE,
                        requestPath = "shops",
                        shopId = viewModel.lastOrder?.shop?.getVShopId() ?: ""
                    )

                    continuation.resume(
                        Result.failure(Throwable(response.body()?.message ?: "")),
                        ShopDetailsCancelOnErrorHandler(call)
                    )
                }
            }

        } else {
            // A 401 also expires the session, but the failure is still logged and resumed below.
            if (response.code() == 401) {
                // Unauthorized: the session has expired
                AppPrefs.handleSessionExpired(PrilariaApp.getInstance())
            }

            // HTTP error: analytics gets the HTTP status and reason, and the coroutine gets the
            // localized server-issue text.
            Analytics.getInstance().trackOrderError(
                orderType = viewModel.lastOrder?.amplitudeOrderType,
                errorFlow = "reorder",
                errorMessage = response.message(),
                errorCode = response.code(),
                orderFlowStep = OrderFlowStep.SHOP_DETAILS,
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
                ShopDetailsCancelOnErrorHandler(call)
            )
        }
    }
}
