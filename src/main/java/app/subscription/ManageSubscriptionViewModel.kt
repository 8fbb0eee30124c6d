/*
 * Loads subscription data for a screen through four GraphQL queries, each run on the IO scheduler
 * and delivered on the main thread into its own LiveData as a Resource. Every request checks
 * connectivity first. Three of them post Resource.Error("no_internet_error") when offline, while
 * requestPayment returns without posting anything. Each response is handled the same way: no
 * errors and non-null data becomes Success, a session-expired error goes to the app's session
 * handler and posts nothing, and any other error becomes Error with a message built from the error
 * list. requestSettings can also trigger the private manage-subscription load.
 */
package app.subscription

import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import com.apollographql.apollo3.api.ApolloResponse
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Utils
import app.graphql.ManageSubscriptionQuery
import app.graphql.SubscriptionDetailQuery
import app.graphql.SubscriptionPlansQuery
import app.graphql.UserSubscriptionInfoQuery
import network.ApiClient
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import utils.graphql.ApiErrorHelper
import resource.Resource

/**
 * objUtils supplies the connectivity flag used by three of the requests, and the context used to
 * turn GraphQL errors into messages.
 */
class ManageSubscriptionViewModel(val objUtils: Utils) : ViewModel() {
    private val mutableDetails: MutableLiveData<Resource<SubscriptionDetailQuery.Data>> =
        MutableLiveData()
    /**
     * Returns the same MutableLiveData object as mutableDetails, so it is the very instance the
     * requests write into. The other three public properties below work the same way.
     */
    val details: MutableLiveData<Resource<SubscriptionDetailQuery.Data>>
        get() = mutableDetails


    private val mutableSettings: MutableLiveData<Resource<UserSubscriptionInfoQuery.Data>> =
        MutableLiveData()
    val settings: MutableLiveData<Resource<UserSubscriptionInfoQuery.Data>>
        get() = mutableSettings


    /**
     * Filled only by loadManageSubscription, which is private and called from requestSettings
     * alone.
     */
    private val mutableManageResult: MutableLiveData<Resource<ManageSubscriptionQuery.Data2>> =
        MutableLiveData()
    val manageResult: MutableLiveData<Resource<ManageSubscriptionQuery.Data2>>
        get() = mutableManageResult


    private val mutablePayment: MutableLiveData<Resource<SubscriptionPlansQuery.Data>> =
        MutableLiveData()

    val payment: MutableLiveData<Resource<SubscriptionPlansQuery.Data>>
        get() = mutablePayment

    /**
     * Sets Idle(true) before querying, which none of the other three requests here do. Success or
     * Error then replaces it. The query carries the plan id and the fixed string
     * "manage_subscription".
     */
    private fun loadManageSubscription(planUid: String) {
        if (objUtils.isNetworkConnected.not()) {
            mutableManageResult.value = Resource.Error("no_internet_error")
            return
        }

        mutableManageResult.value = Resource.Idle(true)

        Rx2Apollo.single(ApiClient.getApolloClient().query(ManageSubscriptionQuery(planUid, "manage_subscription")))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ApolloResponse<ManageSubscriptionQuery.Data2>> {
                // On session expiry nothing is posted, so observers keep seeing Idle(true). A
                // thrown failure becomes Error with the throwable's message, or
                // "no_internet_error" when that message is null.
                override fun accept(it: ApolloResponse<ManageSubscriptionQuery.Data2>) {

                    //Success
                    if (it.errors.isNullOrEmpty() && it.data != null) {
                        mutableManageResult.value = Resource.Success(it.data!!)

                    } else if (ApiErrorHelper.isSessionExpired(it.errors)) {
                        AppPrefs.handleSessionExpired(PrilariaApp.baseContext)
                    } else {
                        mutableManageResult.value = Resource.Error(ApiErrorHelper.getErrorMessage(objUtils.context, it.errors))

                    }


                }
            }, Consumer<Throwable> { error ->
                mutableManageResult.value = Resource.Error(error.message ?: "no_internet_error")
            })
    }

    /**
     * Fetches the user's subscription info and posts Success before it inspects the data. If the
     * current subscription's orderDetails is empty, it then starts loadManageSubscription with
     * that subscription's planId. Example: empty orderDetails with planId "p1" gives settings =
     * Success, then manageResult = Idle(true) and a ManageSubscriptionQuery for "p1". A non-empty
     * orderDetails leaves manageResult untouched.
     */
    fun requestSettings() {

        if (objUtils.isNetworkConnected.not()) {
            mutableSettings.value = Resource.Error("no_internet_error")
            return
        }

        Rx2Apollo.single(ApiClient.getApolloClient().query(UserSubscriptionInfoQuery()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ApolloResponse<UserSubscriptionInfoQuery.Data>> {
                override fun accept(it: ApolloResponse<UserSubscriptionInfoQuery.Data>) {

                    //Success
                    if (it.errors.isNullOrEmpty() && it.data != null) {
                        mutableSettings.value = Resource.Success(it.data!!)
                        // data was checked for null in the condition above, so the !! here refers
                        // to the same non-null value.
                        val currentSubscription = it.data!!.subscriptionInfo

                        // Without order details, load the manage-subscription data for the current plan
                        if (currentSubscription.orderDetails.isEmpty())
                            loadManageSubscription(currentSubscription.subscriptionDetail.planId)


                    } else if (ApiErrorHelper.isSessionExpired(it.errors)) {
                        AppPrefs.handleSessionExpired(PrilariaApp.baseContext)
                    } else {
                        mutableSettings.value = Resource.Error(ApiErrorHelper.getErrorMessage(objUtils.context, it.errors))

                    }


                }
            }, Consumer<Throwable> { error ->
                mutableSettings.value = Resource.Error(error.message ?: "no_internet_error")
            })
    }

    /**
     * Success is delivered with postValue while Error uses value. Both callbacks already run on
     * the main thread because of observeOn, so postValue only defers the update to a later
     * main-thread pass.
     */
    fun requestDetails() {

        if (objUtils.isNetworkConnected.not()) {
            mutableDetails.value = Resource.Error("no_internet_error")
            return
        }

        Rx2Apollo.single(ApiClient.getApolloClient().query(SubscriptionDetailQuery()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ApolloResponse<SubscriptionDetailQuery.Data>> {
                override fun accept(it: ApolloResponse<SubscriptionDetailQuery.Data>) {

                    //Success
                    if (it.errors.isNullOrEmpty() && it.data != null) {
                        mutableDetails.postValue(Resource.Success(it.data!!))

                    } else if (ApiErrorHelper.isSessionExpired(it.errors)) {
                        AppPrefs.handleSessionExpired(PrilariaApp.baseContext)
                    } else {
                        mutableDetails.value = Resource.Error(ApiErrorHelper.getErrorMessage(objUtils.context, it.errors))

                    }


                }
            }, Consumer<Throwable> { error ->
                mutableDetails.value = Resource.Error(error.message ?: "no_internet_error")
            })
    }

    /**
     * Checks connectivity through the static Utils.isNetworkAvailable with the application base
     * context instead of objUtils. When offline it returns without posting, so payment keeps
     * whatever value it held before.
     */
    fun requestPayment() {

        if (Utils.isNetworkAvailable(PrilariaApp.baseContext).not())
            return

        Rx2Apollo.single(ApiClient.getApolloClient().query(SubscriptionPlansQuery()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ApolloResponse<SubscriptionPlansQuery.Data>> {
                override fun accept(it: ApolloResponse<SubscriptionPlansQuery.Data>) {

                    //Success
                    if (it.errors.isNullOrEmpty() && it.data != null) {
                        // mutablePayment is a non-null val, so the ?. calls here and below always
                        // run.
                        mutablePayment?.postValue(Resource.Success(it.data!!))


                    } else if (ApiErrorHelper.isSessionExpired(it.errors)) {
                        AppPrefs.handleSessionExpired(PrilariaApp.baseContext)
                    } else {
                        mutablePayment?.value = Resource.Error(ApiErrorHelper.getErrorMessage(objUtils.context, it.errors))

                    }


                }
            }, Consumer<Throwable> { error ->
                mutablePayment.value = Resource.Error(error.message ?: "no_internet_error")
            })
    }


}
