package app.payment.transaction

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Nullable fields may be absent; SerializedName gives each field's wire key.
 */
@Serializable
data class ApiCreateTransactionResponse(

    @SerializedName("id") val id: String,

    @SerializedName("psp_name") val pspName: String?,

    @SerializedName("status") val status: String,

    @SerializedName("checkout_id") val checkoutId: String?,

    @SerializedName("error_message") val errorMessage: String?,

    @SerializedName("success_message") val successMessage: String?,

    )
