package app.payment.transaction

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import request.BaseApiRequest

/**
 * Amount goes as a string as given, with no number formatting here; the idempotency key is the one
 * non-null field meant to make retries of one payment match.
 */
@Serializable
@SerialName("com.prilaria.payment.v2.payinhost.data.ApiCreateTransactionRequest")
data class ApiCreateTransactionRequest(
    @SerializedName("payment_context_id")
    private val paymentContextId: String,
    @SerializedName("amount")
    private val amount: String,
    @SerializedName("currency")
    private val currency: String,
    @SerializedName("payin_option_id")
    private val payinOptionId: String?,
    @SerializedName("payin_instrument_id")
    private val payinInstrumentId: String?,
    @SerializedName("idempotency_key")
    private val idempotencyKey: String
) : BaseApiRequest()
