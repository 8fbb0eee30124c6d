/*
 * Sends the offer auto-accept toggle mutation with the requested enabled flag and publishes its
 * progress and result as Resource values in toggleResult. It follows the same sequence of Idle,
 * Success, session-expired handling and Error as the offer actions. The request runs on the io
 * scheduler, its callbacks run on the main thread, and its subscription is disposed when the
 * ViewModel is cleared.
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
import app.graphql.ToggleOfferAutoAcceptMutation
import app.graphql.input.ToggleAutoAcceptInput
import network.ApiClient
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import utils.graphql.ApiErrorHelper

class ToggleViewModel(private val objUtils: Utils) : ViewModel() {
    
    internal val toggleResult = MutableLiveData<Resource<ToggleOfferAutoAcceptMutation.Data2>>()
    
    val getToggleResult: LiveData<Resource<ToggleOfferAutoAcceptMutation.Data2>> = toggleResult
    private val disposables = CompositeDisposable()

    /**
     * Offline calls return without emitting anything; otherwise Idle(true) is posted before the
     * mutation and Idle(false) first in either callback, so observers always see loading end
     * before the outcome.
     */
    fun updateToggle(context: Context, isEnable: Boolean) {
        if (!Utils.isNetworkAvailable(context)) return
        toggleResult.value = Resource.Idle(true)
        disposables.add(Rx2Apollo.single(
            ApiClient.getClient().mutation(
                ToggleOfferAutoAcceptMutation(
                    ToggleAutoAcceptInput(
                        enabled = isEnable
                    )
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ApolloResponse<ToggleOfferAutoAcceptMutation.Data2>> {
                override fun accept(response: ApolloResponse<ToggleOfferAutoAcceptMutation.Data2>) {
                    toggleResult.value = Resource.Idle(false)
                    // Success needs both no errors and non-null data; any other response falls to
                    // the error branches.
                    if (response.errors.isNullOrEmpty() && response.data != null)
                        toggleResult.value = Resource.Success(response.data!!)
                    else if (ApiErrorHelper.hasErrors(response.errors))
                        // If ApiErrorHelper flags the errors, only the session-expired handler
                        // runs, leaving toggleResult at Idle(false) with no Error.
                        AppPrefs.handleSessionExpired(PrilariaApp.getInstance())
                    else toggleResult.value =
                        Resource.Error(
                            ApiErrorHelper.getErrorMessage(
                                objUtils.context,
                                response.errors
                            )
                        )
                }
            }, object : Consumer<Throwable> {
                // Network or parsing failures post an Error with the throwable's message, which
                // may be null.
                override fun accept(it: Throwable) {
                    toggleResult.value = Resource.Idle(false)
                    toggleResult.value = Resource.Error(it.message)
                }
            }))
    }

    /**
     * Disposing here keeps a late response from writing toggleResult after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
