/*
 * Request body carrying only the new status for a transaction.
 */
package app.payment.transaction

import kotlinx.serialization.Serializable

@Serializable
data class ApiUpdateTransactionStatusRequest(
    val status: String,
)
