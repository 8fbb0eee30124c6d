/*
 * Resumes the waiting coroutine with a failure when the RxJava stream errors. Only the throwable's
 * message is kept, so the original exception type and stack trace are dropped.
 */
package app.reorder

import app.graphql.OrderPaymentFlowQuery.OrderPaymentOption
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.functions.Consumer

internal class DiscountListErrorCallback(
    private val continuation: CancellableContinuation<Result<List<OrderPaymentOption>>>,
): Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        continuation.resume(Result.failure(Throwable(throwable.message))) { _ ->
            // on cancellation - do nothing here
        }
    }
}
