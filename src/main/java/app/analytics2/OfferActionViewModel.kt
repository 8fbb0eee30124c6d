package app.analytics2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiResponse
import app.common.AppUtils
import resource.Resource
import app.functions.ResultConsumer
import app.graphql.AcceptOfferMutation
import app.graphql.CancelReasonQuery
import app.graphql.RejectOfferMutation
import app.graphql.input.AcceptOfferInput
import app.graphql.input.CancelReasonSort
import app.graphql.input.RejectOfferInput
import app.mainthread.MainThreadSchedulers
import network.ApiClient
import app.request.NetworkRequestHelper
import app.threading.BackgroundSchedulers
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import utils.graphql.ApiErrorHelper

/**
 * Each call posts Idle(true) first and Idle(false) when the request finishes, so observers can
 * show a loader. With no network the call returns without posting anything.
 */
class OfferActionViewModel(
    private val objUtils: AppUtils
) : ViewModel() {
    private val acceptResult = MutableLiveData<Resource<AcceptOfferMutation.Data2>>()
    private val rejectResult = MutableLiveData<Resource<RejectOfferMutation.RejectOfferData>>()
    private val bestOfferResult = MutableLiveData<Resource<CancelReasonQuery.Data2>>()

    val getAcceptResult: LiveData<Resource<AcceptOfferMutation.Data2>> = acceptResult
    val getBestOfferResult: LiveData<Resource<CancelReasonQuery.Data2>> = bestOfferResult
    val getRejectResult: LiveData<Resource<RejectOfferMutation.RejectOfferData>> = rejectResult

    fun acceptOffer(context: Context, offerId: String, orderId: String) {
        // With no network nothing is posted, so observers never see Idle or an error.
        if (!AppUtils.isNetworkAvailable(context)) return
        acceptResult.value = Resource.Idle(true)
        NetworkRequestHelper.toSingle(
            ApiClient.getClient().mutation(
                AcceptOfferMutation(
                    AcceptOfferInput(
                        orderId = orderId,
                        offerId = offerId
                    )
                )
            )
        )
            .subscribeOn(BackgroundSchedulers.background())
            .observeOn(MainThreadSchedulers.main())
            .subscribe(object : ResultConsumer<ApiResponse<AcceptOfferMutation.Data2>> {
                override fun accept(response: ApiResponse<AcceptOfferMutation.Data2>) {
                    // Loading is cleared before the result is posted. Because the value is set
                    // twice in a row, an observer that is not active keeps only the last value.
                    acceptResult.value = Resource.Idle(false)

                    if (response.errors.isNullOrEmpty() && response.data != null)
                        acceptResult.value = Resource.Success(response.data!!)
                    else if (ApiErrorHelper.hasErrors(response.errors))
                        AppPrefs.handleSessionExpired(PrilariaApp.getInstance())
                    else acceptResult.value =
                        Resource.Error(ApiErrorHelper.getErrorMessage(objUtils.context, response.errors))
                }
            }, object : ResultConsumer<Throwable> {
                override fun accept(it: Throwable) {
                    acceptResult.value = Resource.Idle(false)
                    // it.message can be null, so Error may carry no text.
                    acceptResult.value = Resource.Error(it.message)
                }
            })
    }


    /**
     * Unlike accept and reject, no Idle(true) is posted first, so observers see only the
     * completion states.
     */
    fun requestBestOffer(context: Context, orderId: String) {
        if (!AppUtils.isNetworkAvailable(context)) return
        NetworkRequestHelper.toSingle(
            ApiClient.getClient().query(
                CancelReasonQuery(
                    CancelReasonSort.BEST_OFFER_CR,
                    orderId
                )
            )
        )
            .subscribeOn(BackgroundSchedulers.background())
            .observeOn(MainThreadSchedulers.main())
            .subscribe(object : ResultConsumer<ApiResponse<CancelReasonQuery.Data2>> {
                override fun accept(response: ApiResponse<CancelReasonQuery.Data2>) {

                    // Idle(false) is sent even though Idle(true) was never posted.
                    bestOfferResult.value = Resource.Idle(false)

                    if (response.errors.isNullOrEmpty() && response.data != null)
                        bestOfferResult.value = Resource.Success(response.data!!)
                    else if (ApiErrorHelper.hasErrors(response.errors))
                        AppPrefs.handleSessionExpired(PrilariaApp.getInstance())
                    else bestOfferResult.value =
                        Resource.Error(ApiErrorHelper.getErrorMessage(objUtils.context, response.errors))

                }

            }, object : ResultConsumer<Throwable> {
                override fun accept(it: Throwable) {
                    bestOfferResult.value = Resource.Idle(false)
                    bestOfferResult.value = Resource.Error(it.message)
                }
            })

    }

    fun rejectOffer(context: Context, offerId: String, orderId: String) {

        if (!AppUtils.isNetworkAvailable(context)) return

        // The loading state is set on the main thread before the request is subscribed.
        rejectResult.value = Resource.Idle(true)


        NetworkRequestHelper.toSingle(
            ApiClient.getClient().mutation(
                RejectOfferMutation(
                    RejectOfferInput(
                        orderId = orderId,
                        offerId = offerId
                    )
                )
            )
        )
            .subscribeOn(BackgroundSchedulers.background())
            .observeOn(MainThreadSchedulers.main())
            .subscribe(object : ResultConsumer<ApiResponse<RejectOfferMutation.RejectOfferData>> {
                override fun accept(response: ApiResponse<RejectOfferMutation.RejectOfferData>) {
                    rejectResult.value = Resource.Idle(false)
                    if (response.errors.isNullOrEmpty() && response.data != null)
                        rejectResult.value = Resource.Success(response.data!!)
                    else if (ApiErrorHelper.hasErrors(response.errors))
                        AppPrefs.handleSessionExpired(PrilariaApp.getInstance())
                    else rejectResult.value =
                        Resource.Error(ApiErrorHelper.getErrorMessage(objUtils.context, response.errors))
                }
            }, object : ResultConsumer<Throwable> {
                override fun accept(it: Throwable) {
                    rejectResult.value = Resource.Idle(false)
                    rejectResult.value = Resource.Error(it.message)
                }
            })
    }

}
