package dravivia

import ij.c_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only draviVia has a default, so a payload without payin_options still decodes; the other
 * three fields must be present.
 */
@Serializable
@SerialName("com.prilaria.payment.v2.dravivia.data.ApiPaymentOptionsResponse")
data class ApiPaymentOptionsResponse(
    @c_2("creditcard_accepted_cards") val acceptedCardList: List<String>,
    @c_2("error_message_unsupported_card") val cardValidationMessage: String,
    @c_2("payin_instruments") val payinInstruments: List<ApiCardInstrument>,
    @c_2("payin_options") val draviVia: List<ApiPayinOption> = emptyList()
)
