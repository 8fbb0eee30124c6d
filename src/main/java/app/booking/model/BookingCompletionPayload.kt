/*
 * Gson model of a booking result: type, order reference, uuid and a nested Payment.
 */
package app.booking.model

import com.google.gson.annotations.SerializedName

data class BookingCompletionPayload(
    @SerializedName("type") val type: String,
    @SerializedName("order_ref_id") val orderRefId: String,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("payment") val payment: Payment
)
