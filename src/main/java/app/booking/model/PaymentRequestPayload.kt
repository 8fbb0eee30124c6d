package app.booking.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Wire names come from the SerializedName annotations rather than property names. amount stays a
 * String, and orderDetails is kept as a raw JsonObject rather than a typed model.
 */
data class PaymentRequestPayload(
    @field:SerializedName("type") val type: String,
    @field:SerializedName("order_ref_id") val orderRefId: String,
    @field:SerializedName("uuid") val uuid: String,
    @field:SerializedName("is_delta_payment") val isDeltaPayment: Boolean,
    @field:SerializedName("created_datetime") val createdDatetime: String,
    @field:SerializedName("expiry_datetime") val expiryDatetime: String,
    @field:SerializedName("amount") val amount: String,
    @field:SerializedName("currency") val currency: String,
    @field:SerializedName("service_provider") val serviceProvider: String?,
    @field:SerializedName("order_details") val orderDetails: JsonObject
)
