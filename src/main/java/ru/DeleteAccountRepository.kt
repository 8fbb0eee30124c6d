/*
 * Runs one GraphQL query asking whether the current buyer may delete the account, and reports the
 * outcome as LiveData. Each call creates a fresh MutableLiveData, marks it as loading, and hands
 * it to two consumers. One consumer maps an Apollo response to success, error or session expiry;
 * the other maps a transport failure to an error. The query runs on the IO scheduler, and results
 * are delivered on the main thread, which setting LiveData values requires.
 */
package ru

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import network.ApiClient
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import io.reactivex.schedulers.Schedulers
import com.apollographql.apollo3.api.ApolloResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import app.graphql.IsDeleteBuyerAllowedQuery
import utils.graphql.ApiErrorHelper
import io.reactivex.functions.Consumer
import resource.Resource
import com.apollographql.apollo3.rx2.Rx2Apollo

class DeleteAccountRepository(private val context: Context) {

    /**
     * Returns before the query completes, so the caller sees Idle(true) until one of the consumers
     * sets a result.
     */
    fun fetchDeleteAccountDetail(): LiveData<Resource<IsDeleteBuyerAllowedQuery.IsDeleteBuyerAllowedStatus>> {
        val data = MutableLiveData<Resource<IsDeleteBuyerAllowedQuery.IsDeleteBuyerAllowedStatus>>()
        data.value = Resource.Idle(true)
        Rx2Apollo.single(
            ApiClient.graphQlClient().query(IsDeleteBuyerAllowedQuery())
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ResponseConsumer(data, this),
                ErrorConsumer(data)
            )
        return data
    }

    private class ResponseConsumer(
        private val data: MutableLiveData<Resource<IsDeleteBuyerAllowedQuery.IsDeleteBuyerAllowedStatus>>,
        private val repository: DeleteAccountRepository
    ) : Consumer<ApolloResponse<IsDeleteBuyerAllowedQuery.Data>> {

        override fun accept(response: ApolloResponse<IsDeleteBuyerAllowedQuery.Data>) {
            // Clears the loading flag before any outcome is set, so observers see Idle(false) and
            // then the result.
            data.value = Resource.Idle(false)
            val errors = response.errors
            // Any GraphQL error, or a missing data block, counts as failure, even if partial data
            // came back with the errors.
            if ((errors?.isNotEmpty() == true) ||
                response.data == null
            ) {
                // On session expiry the shared session handler runs and no Error is set, so
                // observers are left at Idle(false).
                if (ApiErrorHelper.isSessionExpired(errors)) {
                    AppPrefs.handleSessionExpired(PrilariaApp.getInstance())
                } else {
                    data.value = Resource.Error(
                        ApiErrorHelper.getErrorMessage(repository.context, errors)
                    )
                }
            } else {
                // Without a status in the response, deletion is treated as allowed
                data.value = Resource.Success(
                    response.data?.me?.isDeleteBuyerAllowed
                        ?: IsDeleteBuyerAllowedQuery.IsDeleteBuyerAllowedStatus(
                            true,
                            null,
                            null
                        )
                )
            }
        }
    }

    private class ErrorConsumer(
        private val data: MutableLiveData<Resource<IsDeleteBuyerAllowedQuery.IsDeleteBuyerAllowedStatus>>
    ) : Consumer<Throwable> {

        override fun accept(it: Throwable) {
            data.value = Resource.Idle(false)
            // The throwable's message may be null, so the Error can carry no text.
            data.value = Resource.Error(it.message)
        }
    }
}
