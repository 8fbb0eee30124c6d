package app.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.analytics.Analytics
import app.common.Utils
import app.graphql.CancelUserSubscriptionMutation
import app.graphql.GetCancelLabelsAndReasonsQuery
import app.graphql.input.CancelSubscriptionInput
import app.subscription.CancelSubscriptionState.CancelCompleted
import app.subscription.CancelSubscriptionState.CancelLoading
import app.subscription.CancelSubscriptionState.CancelSubscriptionFailure
import app.subscription.CancelSubscriptionState.FinishFlowWithFailure
import app.subscription.CancelSubscriptionState.Initial
import app.subscription.CancelSubscriptionState.ReasonSelected
import app.subscription.CancelSubscriptionState.ShowingReasons
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Optional
import network.ApiClient
import utils.graphql.ApolloWrapper

/**
 * Drives the cancel flow: load labels and reasons, show reasons, pick one, then send the cancel
 * mutation. The lateinit fields are only set once loadUiLabels gets data.
 */
class CancelSubscriptionViewModel(private val utils: Utils) : ViewModel() {

    /**
     * Set in onData; onNextClicked and cancelSubscription read it, so calling them before data
     * arrives throws.
     */
    private lateinit var cancellationReasons: GetCancelLabelsAndReasonsQuery.SubscriptionCancelReasons
    private lateinit var uiLabels: GetCancelLabelsAndReasonsQuery.SubscriptionCancelationLabels
    /**
     * Falls back to an empty string when the plan detail is null, so analytics still gets a value.
     */
    private lateinit var planNameEn: String

    // -1 until the user picks a reason
    private var selectedIndex: Int = -1
    private val state = MutableLiveData<CancelSubscriptionState>()

    fun loadUiLabels(screenName: String) {
        // With no connection the whole flow ends at once instead of showing a retryable failure.
        if (!utils.isNetworkConnected) {
            state.value = FinishFlowWithFailure("no_internet_error")
            return
        }

        state.value = CancelLoading
        ApolloWrapper.query(
            ApiClient.getApolloClient(),
            app.graphql.GetCancelLabelsAndReasonsQuery(Optional.present(screenName)),
            object : ApolloWrapper.QueryListener<GetCancelLabelsAndReasonsQuery.Data> {

                override fun onData(data: GetCancelLabelsAndReasonsQuery.Data) {
                    cancellationReasons = data.subscriptionCancelReasons
                    uiLabels = data.subscriptionCancelationLabels

                    planNameEn = data.subscriptionInfo.subscriptionDetail?.planNameEn ?: ""
                    state.value = Initial(uiLabels)
                }

                override fun onErrors(error: List<Error>) {
                    // An empty error list still finishes the flow, with an empty message.
                    val err = if (error.isNotEmpty()) error[0].message else ""
                    state.value = FinishFlowWithFailure(err)
                }
            }
        )
    }

    fun getState(): LiveData<CancelSubscriptionState> {
        return state
    }

    fun onNextClicked() {
        // Next from Initial only reveals reasons; from ReasonSelected or after a failed cancel it
        // sends the mutation, so a failure can be retried with the same reason. In Loading or
        // other states the tap is ignored.
        when (state.value) {
            is Initial -> {
                state.value = ShowingReasons(cancellationReasons)
            }
            is ReasonSelected,
            is CancelSubscriptionFailure -> {
                cancelSubscription()
            }
            else -> {}
        }
    }

    /**
     * Records a declined cancellation with no reason, then ends the flow through the same state
     * used for errors, with an empty message.
     */
    fun skipCancellation() {
        Analytics.trackCancelSubscription("false", "", planNameEn)
        state.value = FinishFlowWithFailure("")
    }

    /**
     * The index is not range-checked here; it must point into reasonsEn or cancelSubscription
     * throws.
     */
    fun selectReason(index: Int) {
        selectedIndex = index
        state.value = ReasonSelected(selectedIndex)
    }

    private fun cancelSubscription() {
        // Nothing is sent until a reason is picked.
        if (selectedIndex == -1) return

        if (!utils.isNetworkConnected) {
            // Offline here gives a retryable failure, not the flow-ending state used while
            // loading.
            state.value = CancelSubscriptionFailure("no_internet_error")
            return
        }
        state.value = CancelLoading

        // The English reason text is sent, whatever language was shown.
        val cancelReason = cancellationReasons.reasonsEn[selectedIndex]

        val cancelSubscriptionInput =
            CancelSubscriptionInput(cancelReason = cancelReason)

        ApolloWrapper.mutate(
            ApiClient.getApolloClient(),
            CancelUserSubscriptionMutation(cancelSubscriptionInput),
            object : ApolloWrapper.MutationListener<CancelUserSubscriptionMutation.Data> {

                override fun onData(data: CancelUserSubscriptionMutation.Data) {
                    val errors: List<CancelUserSubscriptionMutation.Error>? =
                        data.cancelUserSubscription.errors
                    val newState: CancelSubscriptionState

                    // The mutation can succeed at transport level and still carry errors in its
                    // payload; only the first message is shown.
                    if (!errors.isNullOrEmpty()) {
                        newState = CancelSubscriptionFailure(errors[0].message)
                    } else {
                        // Read again at callback time, so a selectReason call made in between
                        // changes the tracked reason.
                        Analytics.trackCancelSubscription(
                            "true", cancellationReasons.reasonsEn[selectedIndex], planNameEn
                        )
                        newState = CancelCompleted
                    }
                    state.value = newState

                }

                override fun onErrors(error: List<Error>) {
                    val err = if (error.isNotEmpty()) error[0].message else ""
                    state.value = CancelSubscriptionFailure(err)
                }
            }
        )
    }
}
