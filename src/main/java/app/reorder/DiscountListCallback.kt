/*
 * Turns an RxJava consumer of an Apollo GraphQL response into the result of a suspended coroutine.
 * The payment options in the response resume the continuation as a success, and API errors resume
 * it as a failure with a readable message. A session-expired error is passed to the app
 * preferences instead, and the continuation is not resumed in that branch.
 */
package app.reorder

import app.graphql.OrderPaymentFlowQuery.Data
import app.graphql.OrderPaymentFlowQuery.OrderPaymentOption
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.CancellableContinuation
import utils.graphql.ApiErrorHelper
import io.reactivex.functions.Consumer

internal class DiscountListCallback(
    private val continuation: CancellableContinuation<Result<List<OrderPaymentOption>>>,
    private val viewModel: ReorderViewModel,
) : Consumer<ApolloResponse<Data>> {
    override fun accept(response: ApolloResponse<Data>) {
        val errors = response.errors
        if (errors.isNullOrEmpty() && response.data != null) {
            val data2 = response.data
            // If orderPaymentFlow is absent, the result is an empty list rather than a failure.
            continuation.resume(
                Result.success(data2?.orderPaymentFlow ?: ArrayList())
            ) { cause, _, _ ->
                // on cancellation - do nothing here
            }

        } else if (ApiErrorHelper.isSessionExpired(errors)) {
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
