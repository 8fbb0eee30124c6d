/*
 * Creates a support conversation through a GraphQL mutation and reports it as a flow of Resource
 * values holding the conversation id. invoke takes the guest path only when the user is logged out
 * and support is enabled, and the user path otherwise. Each path is a callbackFlow that works the
 * same way: it rejects an empty reason, sends a loading Idle, runs the mutation on the io
 * scheduler and observes it on the main thread. It then maps the response to Success or Error, and
 * hands session expiry to AppPrefs. The two Disposable fields hold each path's latest request, so
 * a new collection or the flow's close disposes it.
 */
package app.places


import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Optional
import network.ApiClient
import com.prilaria.R
import com.prilaria.bean.support.GuestUserInfo
import com.prilaria.support.IntercomHelper
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import app.common.Utils
import utils.graphql.ApiErrorHelper
import app.graphql.CreateGuestConversationMutation
import app.graphql.CreateIntercomConversationMutation
import app.graphql.input.CreateConversationInput
import app.graphql.input.CreateGuestConversationInput
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import network.NetworkRequestHelper
import resource.Resource

class CreateIntercomConversationUseCase {
    /**
     * Lazy, so IntercomHelper is obtained only when invoke first checks whether support is
     * enabled.
     */
    private val intercomManager: IntercomHelper by lazy {
        IntercomHelper.getInstance(PrilariaApp.getInstance())
    }

    /**
     * These are shared by every flow this instance returns.
     */
    private var userDisposable: Disposable? = null
    private var guestDisposable: Disposable? = null

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(
        orderId: String,
        reasonId: String,
        objUtils: Utils,
    ): Flow<Resource<String>> {
        // For example, a logged-out user with support disabled, or any logged-in user, goes to the
        // user path.
        return if (!AppPrefs.isLoggedIn() && intercomManager.isSupportEnabled)
            createGuestIntercomConversation(reasonId, objUtils)
        else
            createUserIntercomConversation(orderId, reasonId, objUtils)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun createGuestIntercomConversation(
        issueId: String,
        objUtils: Utils,
    ): Flow<Resource<String>> {
        return callbackFlow {
            // Cancels a guest request still running from an earlier collection on this instance.
            guestDisposable?.dispose()

            // Closing the channel and returning before awaitClose ends the flow right after this
            // error is delivered.
            if (issueId.isEmpty()) {
                trySend(Resource.Error(objUtils.context.getString(R.string.msg_alert_something_went_wrong)))
                close()
                return@callbackFlow
            }

            // send suspends until the collector can take the loading state, so it always comes
            // before any result.
            send(Resource.Idle(isLoading = true))
            val observable = ApiClient.getClient().mutation(
                CreateGuestConversationMutation(
                    input = CreateGuestConversationInput(
                        reasonId = issueId,
                    )
                )
            )
            // If no guest was stored, the mutation is sent without an Authorization header.
            val userInfo = objUtils.prefs.getObject(
                "pref_support_guest_user_info",
                GuestUserInfo::class.java,
                true
            )
            // Authenticate the request as the stored guest user
            userInfo?.let {
                // For example, id 7 and token abc give "Token 7:abc".
                observable.addHttpHeader(
                    "Authorization",
                    String.format("Token %s:%s", it.id, it.authToken)
                )
            }
            // The callbacks cannot suspend, so results go through trySend.
            guestDisposable = NetworkRequestHelper.execute(observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val mConversationId =
                        it.data?.support?.createGuestConversation?.conversationId
                    // Errors in the mutation payload take precedence over top-level GraphQL
                    // errors, and each keeps only its message. An empty payload list stays empty
                    // and does not fall back to it.errors.
                    val mErrors =
                        it.data?.support?.createGuestConversation?.errors?.map { apiError ->
                            Error(apiError.message, null, null, null, null)
                        } ?: it.errors

                    // An id that is null or empty counts as an error even when no errors were
                    // returned.
                    if (!mErrors.isNullOrEmpty() || mConversationId.isNullOrEmpty()) {
                        // On session expiry, AppPrefs handles it instead of an Error being sent.
                        if (ApiErrorHelper.isSessionExpired(mErrors)) {
                            AppPrefs.handleSessionExpired(
                                PrilariaApp.getInstance()
                            )
                        } else {
                            trySend(Resource.Error(ApiErrorHelper.getErrorMessage(objUtils.context, mErrors)))
                        }
                    } else {
                        trySend(Resource.Success(mConversationId))
                    }
                }, {
                    // Transport or Rx failures are reported with the throwable's message, which
                    // may be null.
                    trySend(Resource.Error(it.message))
                })

            // Keeps the flow open until the collector cancels or the channel closes, then disposes
            // the request.
            awaitClose { guestDisposable?.dispose() }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun createUserIntercomConversation(
        orderId: String,
        issueId: String,
        objUtils: Utils,
    ): Flow<Resource<String>> {
        return callbackFlow {
            userDisposable?.dispose()

            if (issueId.isEmpty()) {
                trySend(Resource.Error(objUtils.context.getString(R.string.msg_alert_something_went_wrong)))
                close()
                return@callbackFlow
            }

            send(Resource.Idle(isLoading = true))

            // orderId is non-null, so presentIfNotNull always sends it, even when it is empty.
            val observable = ApiClient.getClient().mutation(
                CreateIntercomConversationMutation(
                    input = CreateConversationInput(
                        orderId = Optional.presentIfNotNull(orderId),
                        reasonId = issueId,
                    )
                )
            )
            // This response is read from the top-level createIntercomConversation field, not from
            // a support field, and no Authorization header is added here.
            userDisposable = NetworkRequestHelper.execute(observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    val mConversationId = result.data?.createIntercomConversation?.conversationId
                    val mErrors =
                        result.data?.createIntercomConversation?.errors?.map { apiError ->
                            Error(apiError.message, null, null, null, null)
                        } ?: result.errors

                    if (!mErrors.isNullOrEmpty() || mConversationId.isNullOrEmpty()) {
                        if (ApiErrorHelper.isSessionExpired(mErrors)) {
                            AppPrefs.handleSessionExpired(PrilariaApp.getInstance())
                        } else {
                            trySend(Resource.Error(ApiErrorHelper.getErrorMessage(objUtils.context, mErrors)))
                        }
                    } else {
                        trySend(Resource.Success(mConversationId))
                    }
                }, {
                    trySend(Resource.Error(it.message))
                })

            // Closing the flow disposes the in-flight user request.
            awaitClose { userDisposable?.dispose() }
        }
    }
}
