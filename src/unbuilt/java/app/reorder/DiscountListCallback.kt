package app.reorder

import app.graphql.OrderPaymentFlowQuery.Data2
import app.graphql.OrderPaymentFlowQuery.OrderPaymentOption
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import ha.g_2
import kotlinx.coroutines.CancellableContinuation
import utils.graphql.ApiErrorHelper
import qz.c_2

internal class DiscountListCallback(
    private val continuation: CancellableContinuation<Result<List<OrderPaymentOption>>>,
    private val viewModel: ReorderViewModelImpl,
) : c_2<g_2<Data2>> {
    override fun accept(response: g_2<Data2>) {
        val errors = response.d
        // Success requires no errors and non-null data; null orderPaymentFlow becomes an empty
        // list.
        if (errors.isNullOrEmpty() && response.c != null) {
            val data2 = response.c
            continuation.resume(
                Result.success(data2?.orderPaymentFlow ?: ArrayList())
            ) { cause, _, _ ->
                // on cancellation - do nothing here
            }

        } else if (ApiErrorHelper.isSessionExpired(errors)) {
            // Session expiry hands control to the global handler and never resumes the
            // continuation, so the awaiting coroutine stays suspended until cancelled.
            AppPrefs.handleSessionExpired(PrilariaApp.getInstance())
        } else {
            continuation.resume(
                Result.failure(Throwable(ApiErrorHelper.getErrorMessage(viewModel.utils.context, errors)))
            ) { cause, _, _ ->
                // on cancellation - do nothing here
            }
        }
    }

}
