/*
 * Runs subscription payment actions: loading payment options, reading the active payment, and
 * three payment mutations. Each goes through one Apollo call on the IO scheduler, observed on the
 * main thread. Every request method keeps its own Disposable and disposes the previous one before
 * it starts. It also posts Idle(true) before the call and Idle(false) when the call ends, so only
 * the latest call of each kind reaches its LiveData. Most outcomes follow one pattern: Success
 * when errors are empty and the needed field is non-null, the session handler when the errors
 * signal an expired session, and Error otherwise. onCleared disposes all five subscriptions.
 */
package app.subscription

import io.reactivex.disposables.Disposable
import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import com.apollographql.apollo3.api.ApolloResponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Utils
import app.graphql.ActiveSubscriptionPaymentQuery
import app.graphql.CheckSubscriptionPaymentStatusMutation
import app.graphql.InitiateSubscriptionPaymentMutation
import app.graphql.PaymentOptionsQuery
import app.graphql.UpdateSubscriptionPaymentMutation
import app.graphql.input.CheckStatusOfUserSubscriptionPaymentInput
import app.graphql.input.InitiateSubscriptionPaymentInput
import app.graphql.input.UpdateUserSubscriptionPaymentInput
import network.ApiClient
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import java.net.SocketTimeoutException
import utils.graphql.ApiErrorHelper
import resource.Resource

/**
 * Each result is exposed only as a read-only LiveData backed by a private MutableLiveData. Any
 * request can be called again at any time, because each call cancels the previous call of the same
 * kind.
 */
class SubscriptionViewModel(private val objUtils: Utils) : ViewModel() {
    /**
     * One Disposable per action. Each is replaced on every call of its request method and disposed
     * in onCleared.
     */
    private var subscriptionDisposable: Disposable? = null
    private var cancelDisposable: Disposable? = null
    private var renewalDisposable: Disposable? = null
    private var upgradeDisposable: Disposable? = null
    private var downgradeDisposable: Disposable? = null
    /**
     * Sent as the only argument of PaymentOptionsQuery in requestSubscription.
     */
    private val subscriptionType = "subscription"


    private val mutableSubscription: MutableLiveData<Resource<PaymentOptionsQuery.PaymentOptionsNode>> =
        MutableLiveData()

    val subscription: LiveData<Resource<PaymentOptionsQuery.PaymentOptionsNode>>
        get() = mutableSubscription

    private val mutableCancelResult: MutableLiveData<Resource<ActiveSubscriptionPaymentQuery.ActiveSubscriptionPayment?>> =
        MutableLiveData()

    val cancelResult: LiveData<Resource<ActiveSubscriptionPaymentQuery.ActiveSubscriptionPayment?>>
        get() = mutableCancelResult


    private val mutableRenewal: MutableLiveData<Resource<InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPayload?>> =
        MutableLiveData()
    val renewal: LiveData<Resource<InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPayload?>>
        get() = mutableRenewal


    private val mutableUpgrade: MutableLiveData<Resource<UpdateSubscriptionPaymentMutation.UpdateSubscriptionPayment?>> =
        MutableLiveData()
    val upgrade: LiveData<Resource<UpdateSubscriptionPaymentMutation.UpdateSubscriptionPayment?>>
        get() = mutableUpgrade

    /**
     * Holds the results of requestDowngrade, which runs CheckSubscriptionPaymentStatusMutation.
     */
    private val mutableDowngrade: MutableLiveData<Resource<CheckSubscriptionPaymentStatusMutation.CheckSubscriptionPaymentStatus?>> =
        MutableLiveData()

    val downgrade: LiveData<Resource<CheckSubscriptionPaymentStatusMutation.CheckSubscriptionPaymentStatus?>>
        get() = mutableDowngrade

    /**
     * Returns silently when offline, leaving downgrade unchanged. Otherwise it posts Idle(true)
     * with postValue and disposes any earlier downgrade call so its late response cannot overwrite
     * this one. It then sends the status mutation with the given input.
     */
    fun requestDowngrade(checkStatusOfUserSubscriptionPaymentInput: CheckStatusOfUserSubscriptionPaymentInput) {
        if (!Utils.isNetworkAvailable(PrilariaApp.baseContext))
            return
        mutableDowngrade.postValue(Resource.Idle(true))
        if (downgradeDisposable != null)
            downgradeDisposable!!.dispose()
        downgradeDisposable = Rx2Apollo.single(  ApiClient.getApolloClient().mutation(CheckSubscriptionPaymentStatusMutation(checkStatusOfUserSubscriptionPaymentInput)))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ApolloResponse<CheckSubscriptionPaymentStatusMutation.Data>> {
                override fun accept(checkSubscriptionPaymentStatus: ApolloResponse<CheckSubscriptionPaymentStatusMutation.Data>) {
                    // Idle(false) is set before the outcome, so observers can stop showing
                    // progress even on the session-expired branch, which posts nothing else.
                    mutableDowngrade.value = Resource.Idle(false)
                    if (checkSubscriptionPaymentStatus.errors.isNullOrEmpty() && checkSubscriptionPaymentStatus.data?.checkSubscriptionPaymentStatus != null)
                        mutableDowngrade.value = Resource.Success(checkSubscriptionPaymentStatus.data?.checkSubscriptionPaymentStatus)
                    else if (ApiErrorHelper.isSessionExpired(checkSubscriptionPaymentStatus.errors))
                        AppPrefs.handleSessionExpired(PrilariaApp.baseContext)
                    else
                        mutableDowngrade.value =
                            Resource.Error(ApiErrorHelper.getErrorMessage(objUtils.context, checkSubscriptionPaymentStatus.errors))
                }

            }, object : Consumer<Throwable> {
                // A failure whose cause is a SocketTimeoutException is passed on as Error(cause),
                // carrying the Throwable itself rather than a string. Any other failure becomes
                // Error with its message, or an empty string when there is none. Example: a
                // wrapper exception whose cause is a SocketTimeoutException yields
                // Error(thatTimeout), while an IOException with message "reset" yields
                // Error("reset").
                override fun accept(t: Throwable) {
                    mutableDowngrade.value = Resource.Idle(false)
                    //Error
                    if (t.cause != null && t.cause is SocketTimeoutException)
                        mutableDowngrade.value = Resource.Error(t.cause)
                    else
                        mutableDowngrade.value = Resource.Error(t.message ?: "")

                }

            })

    }

    /**
     * Reads the active subscription payment. Unlike the other requests, it tests errors first: any
     * non-empty list goes either to the session handler or to Error. With no errors, Success is
     * posted only when me.activeSubscriptionPayment is non-null. So a clean response without an
     * active payment leaves cancelResult at Idle(false).
     */
    fun requestCancel() {
        if (!Utils.isNetworkAvailable(PrilariaApp.baseContext))
            return

        mutableCancelResult.postValue(Resource.Idle(true))

        // Disposing the earlier subscription stops its callbacks, so only this query's response
        // updates cancelResult.
        if (cancelDisposable != null)
            cancelDisposable!!.dispose()
        cancelDisposable = Rx2Apollo.single(ApiClient.getApolloClient().query(ActiveSubscriptionPaymentQuery()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ApolloResponse<ActiveSubscriptionPaymentQuery.Data>> {
                override fun accept(activeSubscriptionPaymentQueryApiResponse: ApolloResponse<ActiveSubscriptionPaymentQuery.Data>) {
                    mutableCancelResult.value = Resource.Idle(false)
                    if (activeSubscriptionPaymentQueryApiResponse.errors.isNullOrEmpty().not()) {
                        if (ApiErrorHelper.isSessionExpired(activeSubscriptionPaymentQueryApiResponse.errors))
                            AppPrefs.handleSessionExpired(PrilariaApp.baseContext)
                        else
                            mutableCancelResult.value = Resource.Error(
                                ApiErrorHelper.getErrorMessage(
                                    objUtils.context,
                                    activeSubscriptionPaymentQueryApiResponse.errors
                                )
                            )
                    } else {
                        if (activeSubscriptionPaymentQueryApiResponse.data?.me?.activeSubscriptionPayment != null)
                            mutableCancelResult.value =
                                Resource.Success(activeSubscriptionPaymentQueryApiResponse.data?.me?.activeSubscriptionPayment)
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    // Both values are set synchronously on the main thread, so an active observer
                    // receives Idle(false) and then the Error, in that order.
                    mutableCancelResult.value = Resource.Idle(false)
                    mutableCancelResult.value = Resource.Error(t.message ?: "")
                }


            })
    }

    /**
     * Loads payment options for subscriptionType. Success carries me.paymentOptions. A response
     * with no errors but null paymentOptions fails the first condition and goes on to the session
     * check, then to the Error branch.
     */
    fun requestSubscription() {
        if (!Utils.isNetworkAvailable(PrilariaApp.baseContext))
            return

        mutableSubscription.postValue(Resource.Idle(true))
        if (subscriptionDisposable != null)
            subscriptionDisposable!!.dispose()
        subscriptionDisposable =Rx2Apollo.single(  ApiClient.getApolloClient().query(PaymentOptionsQuery(subscriptionType)))

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ApolloResponse<PaymentOptionsQuery.PaymentOptionsQueryData>> {
                override fun accept(paymentOptionNodeQueryApiResponse: ApolloResponse<PaymentOptionsQuery.PaymentOptionsQueryData>) {
                    mutableSubscription.value = Resource.Idle(false)
                    if (paymentOptionNodeQueryApiResponse.errors.isNullOrEmpty() && paymentOptionNodeQueryApiResponse.data?.me?.paymentOptions != null)
                        // paymentOptions was checked non-null just above, so the let block always
                        // runs and Success is always posted in this branch.
                        paymentOptionNodeQueryApiResponse.data?.me?.paymentOptions?.let {
                            mutableSubscription.value = Resource.Success(it)
                        }
                    else if (ApiErrorHelper.isSessionExpired(paymentOptionNodeQueryApiResponse.errors))
                        AppPrefs.handleSessionExpired(PrilariaApp.baseContext)
                    else
                        mutableSubscription.value =
                            Resource.Error(ApiErrorHelper.getErrorMessage(objUtils.context, paymentOptionNodeQueryApiResponse.errors))
                }

            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    mutableSubscription.value = Resource.Idle(false)
                    mutableSubscription.value = Resource.Error(t.message ?: "")
                }

            })
    }

    /**
     * Starts a payment through InitiateSubscriptionPaymentMutation with the given input. It uses
     * the same offline return, Idle(true) post and dispose-before-subscribe steps as the other
     * requests. Success requires a non-null initiateSubscriptionPayment field.
     */
    fun requestRenewal(initiateSubscriptionPaymentInput: InitiateSubscriptionPaymentInput) {
        if (!Utils.isNetworkAvailable(PrilariaApp.baseContext))
            return
        mutableRenewal.postValue(Resource.Idle(true))
        if (renewalDisposable != null)
            renewalDisposable!!.dispose()
        renewalDisposable =Rx2Apollo.single(  ApiClient.getApolloClient().mutation(InitiateSubscriptionPaymentMutation(initiateSubscriptionPaymentInput)))

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ApolloResponse<InitiateSubscriptionPaymentMutation.Data>> {
                override fun accept(initiateSubscriptionPayment: ApolloResponse<InitiateSubscriptionPaymentMutation.Data>) {
                    // Idle(false) is always set first, so each outcome below follows it. The
                    // session branch adds nothing after it.
                    mutableRenewal.value = Resource.Idle(false)
                    if (initiateSubscriptionPayment.errors.isNullOrEmpty() && initiateSubscriptionPayment.data?.initiateSubscriptionPayment != null)
                        mutableRenewal.value = Resource.Success(initiateSubscriptionPayment.data?.initiateSubscriptionPayment)
                    else if (ApiErrorHelper.isSessionExpired(initiateSubscriptionPayment.errors))
                        AppPrefs.handleSessionExpired(PrilariaApp.baseContext)
                    else
                        mutableRenewal.value =
                            Resource.Error(ApiErrorHelper.getErrorMessage(objUtils.context, initiateSubscriptionPayment.errors))
                }

            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    mutableRenewal.value = Resource.Idle(false)
                    mutableRenewal.value = Resource.Error(t.message ?: "")
                }

            })
    }

    /**
     * Sends UpdateSubscriptionPaymentMutation with the given input. Success requires a non-null
     * updateSubscriptionPayment field, so an error-free response with that field null falls
     * through to the session check and then to Error.
     */
    fun requestUpgrade(updateUserSubscriptionPaymentInput: UpdateUserSubscriptionPaymentInput) {
        if (!Utils.isNetworkAvailable(PrilariaApp.baseContext))
            return
        mutableUpgrade.postValue(Resource.Idle(true))
        if (upgradeDisposable != null)
            upgradeDisposable!!.dispose()
        upgradeDisposable =Rx2Apollo.single(  ApiClient.getApolloClient().mutation(UpdateSubscriptionPaymentMutation(updateUserSubscriptionPaymentInput)))

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ApolloResponse<UpdateSubscriptionPaymentMutation.Data>> {
                override fun accept(it: ApolloResponse<UpdateSubscriptionPaymentMutation.Data>) {
                    // Ends the loading state before any outcome is posted, as in the other
                    // requests.
                    mutableUpgrade.value = Resource.Idle(false)
                    if (it.errors.isNullOrEmpty() && it.data?.updateSubscriptionPayment != null)
                        mutableUpgrade.value = Resource.Success(it.data?.updateSubscriptionPayment)
                    else if (ApiErrorHelper.isSessionExpired(it.errors))
                        AppPrefs.handleSessionExpired(PrilariaApp.baseContext)
                    else
                        mutableUpgrade.value = Resource.Error(ApiErrorHelper.getErrorMessage(objUtils.context, it.errors))
                }

            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    // Idle(false) precedes the Error so observers stop showing progress before
                    // they read the message. The message is empty when the Throwable has none.
                    mutableUpgrade.value = Resource.Idle(false)
                    mutableUpgrade.value = Resource.Error(t.message ?: "")
                }

            })
    }

    /**
     * Disposes every in-flight request so that no callback sets LiveData after the ViewModel is
     * cleared. The ?. skips the disposables of requests that were never started.
     */
    override fun onCleared() {
        subscriptionDisposable?.dispose()
        cancelDisposable?.dispose()
        renewalDisposable?.dispose()
        upgradeDisposable?.dispose()
        downgradeDisposable?.dispose()
        super.onCleared()
    }


}
