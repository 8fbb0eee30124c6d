/*
 * Sends an order's estimated arrival time to the GraphQL backend and reports the outcome through a
 * LiveData of ResultInfo. fetchEta turns the waypoint type into a string and builds the mutation.
 * It then publishes progress, runs the request on an IO thread, and posts success, failure or a
 * none state on the main thread. One disposable holds the in-flight request, and both each new
 * call and onCleared dispose it.
 */
package app.ixrivio

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prilaria.ResultInfo
import com.prilaria.newBean.WayPoint
import com.prilaria.utils.AppPrefs
import io.reactivex.disposables.Disposable
import utils.graphql.ApiErrorHelper
import app.graphql.SaveIxriVioMutation
import app.graphql.input.SaveEtaInput
import network.ApiClient
import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class IxriVioViewModel(application: Application) : AndroidViewModel(application) {
    private var disposable: Disposable? = null

    val result: LiveData<ResultInfo<Unit>> = MutableLiveData()

    fun fetchEta(
            orderId: String,
            destinationType: WayPoint.WayPointType,
            etaInMinutes: Double
    ) {
        // The when is an expression with no else branch, so it must cover every WayPointType
        // value.
        val destination = when (destinationType) {
            WayPoint.WayPointType.PICK_UP -> "pick_up"
            WayPoint.WayPointType.DROP_OFF -> "drop_off"
        }

        val saveEtaMutation = SaveIxriVioMutation(
                input = SaveEtaInput(
                        orderId = orderId,
                        type = destination,
                        eta = etaInMinutes
                )
        )

        // Disposing the previous request first means only the latest call's response can update
        // result.
        disposable?.dispose()
        (result as? MutableLiveData<ResultInfo<Unit>>)?.value = ResultInfo.progress()

        disposable = Rx2Apollo.single(ApiClient.apolloClient().mutation(saveEtaMutation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            val errors = response.errors
                            // The response counts as failed if it has any GraphQL errors or if it
                            // carries no data, even when the error list is empty or null.
                            val hasErrors = (errors?.isNotEmpty() == true) || response.data == null
                            if (hasErrors) {
                                // When the session has expired, result is reset to none instead of
                                // showing an error, and then the app-wide session expiry handling
                                // runs.
                                if (ApiErrorHelper.isSessionExpired(errors)) {
                                    (result as? MutableLiveData<ResultInfo<Unit>>)?.value = ResultInfo.none()
                                    AppPrefs.handleSessionExpired(getApplication<Application>())
                                } else {
                                    (result as? MutableLiveData<ResultInfo<Unit>>)?.value = ResultInfo.failure(
                                            message = ApiErrorHelper.getErrorMessage(getApplication<Application>(), errors)
                                    )
                                }
                            } else {
                                (result as? MutableLiveData<ResultInfo<Unit>>)?.value = ResultInfo.success(Unit)
                            }
                        },
                        {
                            (result as? MutableLiveData<ResultInfo<Unit>>)?.value = ResultInfo.failure(message = it.message)
                        }
                )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the pending request here stops its callbacks from touching result once the
        // ViewModel is gone.
        disposable?.dispose()
    }
}
