package app.subscription

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.common.Utils
import app.graphql.SubscriptionCheckerQuery
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import ha.g_2
import resource.Resource
import network.ApiClient
import utils.graphql.ApiErrorHelper

/**
 * Checks the user's subscription status, using the same loading and error pattern as the banner.
 */
class SubscriptionStatusViewModel(private val objUtils: Utils) : ViewModel() {

    private val mutableResult = MutableLiveData<Resource<SubscriptionCheckerQuery.Data>>()
    val result: LiveData<Resource<SubscriptionCheckerQuery.Data>> = mutableResult

    @SuppressLint("CheckResult")
    fun checkSubscriptionStatus() {
        // Offline returns silently and posts nothing.
        if (!Utils.isNetworkAvailable(PrilariaApp.getInstance())) {
            return
        }
        mutableResult.value = Resource.Idle(true)

        va.a_2.b(
            ApiClient.getApolloClient().query(SubscriptionCheckerQuery())
        )
            .f(d00.a_2.b())
            .b(mz.b_2.e())
            .d(object : qz.c_2<g_2<SubscriptionCheckerQuery.Data>> {
                override fun accept(response: g_2<SubscriptionCheckerQuery.Data>) {
                    mutableResult.value = Resource.Idle(false)

                    // Data counts as success only when there are no errors.
                    if (response.d.isNullOrEmpty() && response.c != null) {
                        mutableResult.value = Resource.Success(response.c!!)
                    } else if (ApiErrorHelper.isSessionExpired(response.d)) {
                        // Session expiry is handled app-wide; observers get only Idle(false).
                        AppPrefs.handleSessionExpired(PrilariaApp.getInstance())
                    } else {
                        val errorMessage =
                            ApiErrorHelper.getErrorMessage(objUtils.context, response.d)
                        mutableResult.value = Resource.Error(errorMessage)
                    }
                }

            },
                object : qz.c_2<Throwable> {
                    override fun accept(throwable: Throwable) {
                        // Transport failures surface the throwable message, which may be null.
                        mutableResult.value = Resource.Idle(false)
                        mutableResult.value = Resource.Error(throwable.message)
                    }
                }
            )
    }


}
