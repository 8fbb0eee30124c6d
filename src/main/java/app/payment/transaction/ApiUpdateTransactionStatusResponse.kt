/*
 * Response to a transaction status update, where checkout id and both messages may be absent.
 */
package app.payment.transaction

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads the snake_case keys through SerializedName, while kotlinx serialization ignores that
 * annotation.
 */
@Serializable
data class ApiUpdateTransactionStatusResponse(

    @SerializedName("checkout_id") val checkoutId: String?,

    @SerializedName("id") val id: String,

    @SerializedName("status") val status: String,

    @SerializedName("success_message") val successMessage: String?,

    @SerializedName("error_message") val errorMessage: String?,

    )
