/*
 * Checks the user's subscription status with a parameterless Apollo query wrapped in an RxJava
 * Single. The query runs on the IO scheduler and results arrive on the main thread. The result
 * LiveData receives Idle(true), then Idle(false), then Success with the raw query data or Error. A
 * session-expired response goes to AppPrefs instead. A repeated call disposes the pending request
 * first, and onCleared disposes the last one.
 */
package app.subscription

import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import com.apollographql.apollo3.api.ApolloResponse
import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.common.Utils
import app.graphql.SubscriptionCheckerQuery
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import resource.Resource
import network.ApiClient
import utils.graphql.ApiErrorHelper

class SubscriptionStatusViewModel(private val objUtils: Utils) : ViewModel() {

    private val mutableResult = MutableLiveData<Resource<SubscriptionCheckerQuery.Data>>()
    val result: LiveData<Resource<SubscriptionCheckerQuery.Data>> = mutableResult
    private var statusDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    fun checkSubscriptionStatus() {
        // When offline the call returns without emitting anything, so result keeps its previous
        // value.
        if (!Utils.isNetworkAvailable(PrilariaApp.getInstance())) {
            return
        }
        mutableResult.value = Resource.Idle(true)

        // Cancels any check still in flight so that only the newest response writes result.
        statusDisposable?.dispose()
        statusDisposable = Rx2Apollo.single(
            ApiClient.getApolloClient().query(SubscriptionCheckerQuery())
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ApolloResponse<SubscriptionCheckerQuery.Data>> {
                override fun accept(response: ApolloResponse<SubscriptionCheckerQuery.Data>) {
                    mutableResult.value = Resource.Idle(false)

                    // Requires an empty error list and non-null data; partial data with errors
                    // goes to the error branches.
                    if (response.errors.isNullOrEmpty() && response.data != null) {
                        mutableResult.value = Resource.Success(response.data!!)
                    } else if (ApiErrorHelper.isSessionExpired(response.errors)) {
                        // After a session-expired response only Idle(false) has been emitted, with
                        // no Error.
                        AppPrefs.handleSessionExpired(PrilariaApp.getInstance())
                    } else {
                        val errorMessage =
                            ApiErrorHelper.getErrorMessage(objUtils.context, response.errors)
                        mutableResult.value = Resource.Error(errorMessage)
                    }
                }

            },
                object : Consumer<Throwable> {
                    // Thrown failures also clear loading first, then emit Error with the exception
                    // message, which may be null.
                    override fun accept(throwable: Throwable) {
                        mutableResult.value = Resource.Idle(false)
                        mutableResult.value = Resource.Error(throwable.message)
                    }
                }
            )
    }

    /**
     * Disposing here stops a pending response from updating result after the ViewModel is cleared.
     */
    override fun onCleared() {
        statusDisposable?.dispose()
        super.onCleared()
    }
}
