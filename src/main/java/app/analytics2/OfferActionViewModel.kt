/*
 * Sends accept and reject mutations for an offer on an order, plus a query for the best-offer
 * cancel reasons. Each is an Apollo call wrapped in an Rx Single that runs on the io scheduler and
 * reports back on the main thread. Each call publishes its progress and outcome into its own
 * MutableLiveData as Resource values: an Idle flag for loading, then Success with the response
 * data or Error with a message. Responses whose errors ApiErrorHelper.hasErrors flags go to the
 * session-expired handler instead of becoming an Error value. All subscriptions share one
 * CompositeDisposable, which is cleared with the ViewModel.
 */
package app.analytics2

import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import com.apollographql.apollo3.api.ApolloResponse
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Utils
import resource.Resource
import app.graphql.AcceptOfferMutation
import app.graphql.CancelReasonQuery
import app.graphql.RejectOfferMutation
import app.graphql.input.AcceptOfferInput
import app.graphql.input.CancelReasonSort
import app.graphql.input.RejectOfferInput
import network.ApiClient
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import utils.graphql.ApiErrorHelper

/**
 * objUtils supplies the context that ApiErrorHelper uses to turn GraphQL errors into display
 * messages.
 */
class OfferActionViewModel(
    private val objUtils: Utils
) : ViewModel() {
    /**
     * Mutable holders written only by the callbacks below; observers use the read-only LiveData
     * views declared after them.
     */
    internal val acceptResult = MutableLiveData<Resource<AcceptOfferMutation.Data2>>()
    internal val rejectResult = MutableLiveData<Resource<RejectOfferMutation.Data>>()
    internal val bestOfferResult = MutableLiveData<Resource<CancelReasonQuery.Data>>()
    /**
     * Holds every in-flight request subscription so onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()

    val getAcceptResult: LiveData<Resource<AcceptOfferMutation.Data2>> = acceptResult
    val getBestOfferResult: LiveData<Resource<CancelReasonQuery.Data>> = bestOfferResult
    val getRejectResult: LiveData<Resource<RejectOfferMutation.Data>> = rejectResult

    fun acceptOffer(context: Context, offerId: String, orderId: String) {
        // When offline the method returns without touching acceptResult, so observers get neither
        // a loading nor an error value.
        if (!Utils.isNetworkAvailable(context)) return
        // Idle(true) marks loading before the request; every outcome path sets Idle(false) first.
        acceptResult.value = Resource.Idle(true)
        // subscribeOn(io) keeps the network call off the main thread; observeOn(mainThread) is
        // needed because LiveData.setValue throws when called from another thread.
        disposables.add(Rx2Apollo.single(
            ApiClient.getClient().mutation(
                AcceptOfferMutation(
                    AcceptOfferInput(
                        orderId = orderId,
                        offerId = offerId
                    )
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ApolloResponse<AcceptOfferMutation.Data2>> {
                override fun accept(response: ApolloResponse<AcceptOfferMutation.Data2>) {
                    // setValue on the main thread dispatches each value to active observers at
                    // once, so they see Idle(false) and then the result.
                    acceptResult.value = Resource.Idle(false)

                    // Success needs an empty or null error list and non-null data; null data with
                    // no errors falls through to the branches below.
                    if (response.errors.isNullOrEmpty() && response.data != null)
                        acceptResult.value = Resource.Success(response.data!!)
                    else if (ApiErrorHelper.hasErrors(response.errors))
                        // When the errors are flagged, only the session-expired handler runs and
                        // no Error is posted, so acceptResult stays at Idle(false).
                        AppPrefs.handleSessionExpired(PrilariaApp.getInstance())
                    else acceptResult.value =
                        Resource.Error(ApiErrorHelper.getErrorMessage(objUtils.context, response.errors))
                }
            }, object : Consumer<Throwable> {
                // Transport or parsing failures land here; it.message may be null, so the Error
                // can carry a null message.
                override fun accept(it: Throwable) {
                    acceptResult.value = Resource.Idle(false)
                    acceptResult.value = Resource.Error(it.message)
                }
            }))
    }

    /**
     * Disposing pending subscriptions stops callbacks from writing to LiveData once the ViewModel
     * is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }


    /**
     * Unlike the two mutations, this query posts no Idle(true) before the request, so observers
     * first see bestOfferResult change when a response or failure arrives, as Idle(false).
     */
    fun requestBestOffer(context: Context, orderId: String) {
        if (!Utils.isNetworkAvailable(context)) return
        disposables.add(Rx2Apollo.single(
            ApiClient.getClient().query(
                CancelReasonQuery(
                    CancelReasonSort.BEST_OFFER_CR,
                    orderId
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ApolloResponse<CancelReasonQuery.Data>> {
                override fun accept(response: ApolloResponse<CancelReasonQuery.Data>) {

                    bestOfferResult.value = Resource.Idle(false)

                    if (response.errors.isNullOrEmpty() && response.data != null)
                        bestOfferResult.value = Resource.Success(response.data!!)
                    else if (ApiErrorHelper.hasErrors(response.errors))
                        // Flagged errors trigger only the session-expired handler, leaving
                        // bestOfferResult at Idle(false).
                        AppPrefs.handleSessionExpired(PrilariaApp.getInstance())
                    else bestOfferResult.value =
                        Resource.Error(ApiErrorHelper.getErrorMessage(objUtils.context, response.errors))

                }

            }, object : Consumer<Throwable> {
                override fun accept(it: Throwable) {
                    bestOfferResult.value = Resource.Idle(false)
                    bestOfferResult.value = Resource.Error(it.message)
                }
            }))

    }

    /**
     * Mirrors acceptOffer with RejectOfferMutation: offline calls return silently, loading is
     * flagged with Idle(true), and the callbacks follow the same Success, session-expired and
     * Error order.
     */
    fun rejectOffer(context: Context, offerId: String, orderId: String) {

        if (!Utils.isNetworkAvailable(context)) return

        rejectResult.value = Resource.Idle(true)


        disposables.add(Rx2Apollo.single(
            ApiClient.getClient().mutation(
                RejectOfferMutation(
                    RejectOfferInput(
                        orderId = orderId,
                        offerId = offerId
                    )
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ApolloResponse<RejectOfferMutation.Data>> {
                override fun accept(response: ApolloResponse<RejectOfferMutation.Data>) {
                    rejectResult.value = Resource.Idle(false)
                    if (response.errors.isNullOrEmpty() && response.data != null)
                        rejectResult.value = Resource.Success(response.data!!)
                    else if (ApiErrorHelper.hasErrors(response.errors))
                        AppPrefs.handleSessionExpired(PrilariaApp.getInstance())
                    else rejectResult.value =
                        Resource.Error(ApiErrorHelper.getErrorMessage(objUtils.context, response.errors))
                }
            }, object : Consumer<Throwable> {
                override fun accept(it: Throwable) {
                    rejectResult.value = Resource.Idle(false)
                    rejectResult.value = Resource.Error(it.message)
                }
            }))
    }

}
