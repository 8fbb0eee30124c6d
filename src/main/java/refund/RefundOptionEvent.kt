/*
 * Action dispatched when a refund option is selected, carrying the option and its row position.
 */
package refund

import action.Action
import app.graphql.BuyerOrderDetailQuery

class RefundOptionEvent(
    val option: BuyerOrderDetailQuery.RefundOption,
    val position: Int,
    private val type: String = EVENT_NAME
) : Action {
    companion object {
        private const val EVENT_NAME = "OnRefundOptionSelected"
    }
}
