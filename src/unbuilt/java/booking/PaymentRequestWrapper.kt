package booking

import app.booking.model.PaymentRequestPayload
import com.google.gson.annotations.SerializedName

/** The WebView's payment request message: the request itself under "payload". */
data class PaymentRequestWrapper(
    @SerializedName("payload") val payload: PaymentRequestPayload
)
