package app.payment.transaction

import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.Serializable

/**
 * Only id and status are required; the rest may come back null.
 */
@Serializable
data class ApiUpdateTransactionStatusResponse(

    @c_2("checkout_id") val checkoutId: String?,

    @c_2("id") val id: String,

    @c_2("status") val status: String,

    @c_2("success_message") val successMessage: String?,

    @c_2("error_message") val errorMessage: String?,

    )
