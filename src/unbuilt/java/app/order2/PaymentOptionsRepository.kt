package app.order2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import network.ApiClient
import app.graphql.OrderPaymentFlowQuery
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.prilaria.bean.OrderPaymentFlowRequest
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import resource.Resource
import utils.graphql.ApiErrorHelper

/**
 * Loads the payment options for one order request through GraphQL and remembers the last request
 * that loaded successfully.
 */
class PaymentOptionsRepository(private val context: Context) {

    private var lastRequest: OrderPaymentFlowRequest? = null

    /**
     * Relies on the request's equals, so it can tell a caller whether the options shown already
     * match this request.
     */
    fun isSameRequest(orderPaymentFlowRequest: OrderPaymentFlowRequest): Boolean {
        return lastRequest == orderPaymentFlowRequest
    }

    fun fetchPaymentOptions(orderPaymentFlowRequest: OrderPaymentFlowRequest): LiveData<Resource<List<OrderPaymentFlowQuery.OrderPaymentOption>>> {

        val data = MutableLiveData<Resource<List<OrderPaymentFlowQuery.OrderPaymentOption>>>()
        // Emits Idle before the query starts, so observers see a state before any response
        // arrives.
        data.value = Resource.Idle(true)

        Rx2Apollo.single(
            ApiClient.apolloClient().query(
                OrderPaymentFlowQuery(
                    itemCost = orderPaymentFlowRequest.itemCost,
                    totalCost = orderPaymentFlowRequest.totalCost,
                    latitude = orderPaymentFlowRequest.latitude,
                    longitude = orderPaymentFlowRequest.longitude,
                    shopId = orderPaymentFlowRequest.shopId,
                    branchId = orderPaymentFlowRequest.branchId,
                    buyerPaymentOptionId = orderPaymentFlowRequest.buyerPaymentOptionId
                )
            ).fetchPolicy(FetchPolicy.NetworkOnly)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {

                    val errors = it.errors
                    // A response with errors, or one without data, is a failure even when the call
                    // itself succeeded.
                    if (errors?.isNotEmpty() == true || it.data == null) {

                        if (ApiErrorHelper.hasSessionExpired(it.errors)) {
                            // An expired session emits nothing here, so observers stay in the Idle
                            // state.
                            AppPrefs.handleSessionExpired(PrilariaApp.getInstance())
                        } else {
                            val message = ApiErrorHelper.getErrorMessage(context, it.errors)
                            data.value = Resource.Error(message)
                        }

                        // Returns early so lastRequest keeps the previous successful request.
                        return@subscribe
                    }

                    // Remembered only after a successful response
                    lastRequest = orderPaymentFlowRequest

                    val orderPaymentFlow =
                        (it.data)?.orderPaymentFlow ?: emptyList()
                    data.value = Resource.Success(orderPaymentFlow)
                },
                PaymentOptionsRepository.ErrorConsumer<Any>(
                    data
                )
            )

        return data
    }

    /**
     * Turns transport failures such as timeouts or parse errors into an Error state carrying the
     * throwable's message, which may be null.
     */
    private class ErrorConsumer<T>(private val data: MutableLiveData<Resource<List<OrderPaymentFlowQuery.OrderPaymentOption>>>) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            data.value = Resource.Error(t.message)

        }
    }
}
