package dravivia

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only draviVia has a default, so a payload without payin_options still decodes; the other
 * three fields must be present.
 */
@Serializable
@SerialName("com.prilaria.payment.v2.dravivia.data.ApiPaymentOptionsResponse")
data class ApiPaymentOptionsResponse(
    @SerializedName("creditcard_accepted_cards") val acceptedCardList: List<String>,
    @SerializedName("error_message_unsupported_card") val cardValidationMessage: String,
    @SerializedName("payin_instruments") val payinInstruments: List<ApiCardInstrument>,
    @SerializedName("payin_options") val draviVia: List<ApiPayinOption> = emptyList()
)
