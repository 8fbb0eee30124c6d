/*
 * Wraps call option results and reports whether the stored type equals 22.
 */
package app.order.ui

import app.graphql.CallOptionsDetailsQuery

data class ContactUiState(
    val data: List<CallOptionsDetailsQuery.CallOption>,
    private val forType: Int,
) {

    companion object

    val isForType22: Boolean
        get() = forType == 22
}
