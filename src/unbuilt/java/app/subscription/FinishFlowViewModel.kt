package app.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.common.Utils
import app.graphql.ManageSubscriptionQuery
import com.apollographql.apollo3.api.Error
import network.ApiClient
import utils.graphql.ApolloWrapper

/**
 * Loads the manage-subscription data shown when the subscription flow finishes.
 */
class FinishFlowViewModel(private val utils: Utils) : ViewModel() {
    private val state = MutableLiveData<FinishFlowState>()

    fun finishSubscriptionFlow(
        subscriptionPlanId: String,
        screenName: String
    ) {
        // Offline ends in Failure with a fixed key instead of a network call.
        if (!utils.isNetworkConnected) {
            state.value = FinishFlowState.Failure("no_internet_error")
            return
        }

        state.value = FinishFlowState.Loading
        ApolloWrapper.query(
            ApiClient.getApolloClient(),
            ManageSubscriptionQuery(subscriptionPlanId, screenName),
            object : ApolloWrapper.QueryListener<ManageSubscriptionQuery.Data2> {

                override fun onData(data: ManageSubscriptionQuery.Data2) {
                    state.value = FinishFlowState.Initial(data)
                }

                override fun onErrors(error: List<Error>) {
                    // Only the first error is used; an empty list yields a Failure with an empty
                    // message.
                    val err = if (error.isNotEmpty()) error[0].message else ""
                    state.value = FinishFlowState.Failure(err)
                }
            }
        )
    }

    fun getState(): LiveData<FinishFlowState> {
        return state
    }

}
