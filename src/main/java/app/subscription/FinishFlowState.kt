/*
 * States published by FinishFlowViewModel: Loading during the query, Initial with its data,
 * Failure with a message.
 */
package app.subscription

import app.graphql.ManageSubscriptionQuery

sealed class FinishFlowState {
    data class Failure(val errorMessage: String) : FinishFlowState()
    data class Initial(val uiLabels: ManageSubscriptionQuery.Data2) : FinishFlowState()
    object Loading : FinishFlowState()
}
