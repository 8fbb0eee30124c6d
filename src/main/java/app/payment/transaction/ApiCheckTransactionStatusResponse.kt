/*
 * Holds the reply to a transaction status check: a status string and optional success and error
 * messages. The two id fields are private, so other code cannot read them.
 */
package app.payment.transaction

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Gson reads the snake_case keys through SerializedName, while kotlinx serialization uses this
 * SerialName for the class.
 */
@Serializable
@SerialName("com.prilaria.payment.v2.payinhost.data.ApiCheckTransactionStatusResponse")
data class ApiCheckTransactionStatusResponse(
    @SerializedName("checkout_id")
    private val checkoutId: String?,
    @SerializedName("id")
    private val id: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("success_message")
    val successMessage: String?,
    @SerializedName("error_message")
    val errorMessage: String?,
)
