package app.payment.transaction

import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.Serializable

/**
 * Nullable fields may be absent; c_2 gives each field's wire key.
 */
@Serializable
data class ApiCreateTransactionResponse(

    @c_2("id") val id: String,

    @c_2("psp_name") val pspName: String?,

    @c_2("status") val status: String,

    @c_2("checkout_id") val checkoutId: String?,

    @c_2("error_message") val errorMessage: String?,

    @c_2("success_message") val successMessage: String?,

    )
