package app.reorder

import app.graphql.OrderPaymentFlowQuery.OrderPaymentOption
import kotlinx.coroutines.CancellableContinuation
import qz.c_2

internal class DiscountListErrorCallback(
    private val continuation: CancellableContinuation<Result<List<OrderPaymentOption>>>,
): c_2<Throwable> {
    /**
     * Only the message is kept; the original exception type and stack trace are dropped.
     */
    override fun accept(throwable: Throwable) {
        continuation.resume(Result.failure(Throwable(throwable.message))) { cause, _, _ ->
            // on cancellation - do nothing here
        }
    }
}
