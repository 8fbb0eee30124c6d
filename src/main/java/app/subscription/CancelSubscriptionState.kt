/*
 * Steps of the cancel flow. Initial carries the screen labels, ShowingReasons carries the reason
 * list and ReasonSelected carries the chosen index. CancelSubscriptionFailure lets the next click
 * retry the cancel, while FinishFlowWithFailure ends the flow.
 */
package app.subscription

sealed class CancelSubscriptionState {
    data class CancelSubscriptionFailure(val errorMessage: String) : CancelSubscriptionState()

    object CancelCompleted : CancelSubscriptionState()

    data class FinishFlowWithFailure(val errorMessage: String) : CancelSubscriptionState()

    data class Initial(
        val uiLabels: app.graphql.GetCancelLabelsAndReasonsQuery.SubscriptionCancelationLabels
    ) : CancelSubscriptionState()

    object CancelLoading : CancelSubscriptionState()

    data class ReasonSelected(val selectedIndex: Int) : CancelSubscriptionState()

    data class ShowingReasons(
        val subscriptionCancelReasons: app.graphql.GetCancelLabelsAndReasonsQuery.SubscriptionCancelReasons
    ) : CancelSubscriptionState()
}
