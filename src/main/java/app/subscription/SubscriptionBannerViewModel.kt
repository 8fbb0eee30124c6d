/*
 * Loads a subscription banner for one screen by wrapping an Apollo query in an RxJava Single,
 * running it on the IO scheduler and delivering on the main thread. Each request emits Idle(true),
 * then Idle(false), then Success with the data and source, or Error. A session-expired response
 * goes to AppPrefs instead of producing Error. Only one request is tracked: each call disposes the
 * previous subscription, and onCleared disposes the last.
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
import app.graphql.SubscriptionBannerQuery
import app.graphql.input.BannerType
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import com.apollographql.apollo3.api.Optional
import resource.Resource
import network.ApiClient
import subscription.BannerSource
import utils.graphql.ApiErrorHelper

class SubscriptionBannerViewModel(private val objUtils: Utils) : ViewModel() {
    private val mutableResult = MutableLiveData<Resource<SubscriptionBannerChecker>>()
    val result: LiveData<Resource<SubscriptionBannerChecker>> = mutableResult
    private var bannerDisposable: Disposable? = null

    /**
     * Sources without a branch fall to the else case and use HOME_SCREEN_BANNER. For example,
     * CHECKOUT_SCREEN maps to CHECKOUT and POST_SUBSCRIPTION_SCREEN maps to WELCOME_SUBSCRIBER.
     */
    private fun mapScreenType(screenType: BannerSource): BannerType {
        return when (screenType) {
            BannerSource.HOME_SCREEN_BANNER -> BannerType.HOME_SCREEN_BANNER
            BannerSource.PROFILE -> BannerType.PROFILE
            BannerSource.SERVICE_DETAIL_SCREEN -> BannerType.SERVICE_DETAIL_SCREEN
            BannerSource.CHECKOUT_SCREEN -> BannerType.CHECKOUT
            BannerSource.POST_SUBSCRIPTION_SCREEN -> BannerType.WELCOME_SUBSCRIBER
            BannerSource.NON_M4B_ORDER_SCREEN -> BannerType.NON_M4B
            else -> BannerType.HOME_SCREEN_BANNER
        }
    }

    @SuppressLint("CheckResult")
    fun loadBanner(screenType: BannerSource, totalCost: Double?, shopId: String?) {
        // When offline nothing is emitted, so result keeps whatever value it had before.
        if (!Utils.isNetworkAvailable(PrilariaApp.getInstance())) {
            return
        }
        mutableResult.value = Resource.Idle(true)

        // Disposing the earlier request stops its late response from overwriting the result of
        // this one.
        bannerDisposable?.dispose()
        bannerDisposable = Rx2Apollo.single(
            ApiClient.getApolloClient().query(
                SubscriptionBannerQuery(
                    Optional.present(mapScreenType(screenType)),
                    Optional.present(totalCost),
                    Optional.present(shopId)
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ApolloResponse<SubscriptionBannerQuery.Data>> {
                override fun accept(response: ApolloResponse<SubscriptionBannerQuery.Data>) {
                    // The loading flag is cleared before the outcome, so observers see Idle(false)
                    // followed by the result.
                    mutableResult.value = Resource.Idle(false)

                    // Success needs both an empty error list and non-null data, so partial data
                    // that comes with errors is treated as an error.
                    if (response.errors.isNullOrEmpty() && response.data != null) {
                        val subscriptionBannerChecker =
                            SubscriptionBannerChecker(response.data!!, screenType)
                        mutableResult.value = Resource.Success(subscriptionBannerChecker)

                    } else if (ApiErrorHelper.isSessionExpired(response.errors)) {
                        // On this branch no Error or Success follows the Idle(false).
                        AppPrefs.handleSessionExpired(PrilariaApp.getInstance())
                    } else {
                        val errorMessage =
                            ApiErrorHelper.getErrorMessage(objUtils.context, response.errors)
                        mutableResult.value = Resource.Error(errorMessage)
                    }
                }

            },
                object : Consumer<Throwable> {
                    // Exceptions thrown by the Single, such as network failures, end up here.
                    // Their message can be null.
                    override fun accept(throwable: Throwable) {
                        mutableResult.value = Resource.Idle(false)
                        mutableResult.value = Resource.Error(throwable.message)
                    }
                }
            )

    }

    /**
     * Disposing stops a pending response from writing to the LiveData after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        bannerDisposable?.dispose()
        bannerDisposable = null
        super.onCleared()
    }
}
