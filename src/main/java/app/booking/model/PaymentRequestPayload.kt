package app.booking.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Wire names come from the JsonField annotations rather than property names. amount stays a
 * String, and orderDetails is kept as a raw JsonObject rather than a typed model.
 */
data class PaymentRequestPayload(
    @field:JsonField("type") val type: String,
    @field:JsonField("order_ref_id") val orderRefId: String,
    @field:JsonField("uuid") val uuid: String,
    @field:JsonField("is_delta_payment") val isDeltaPayment: Boolean,
    @field:JsonField("created_datetime") val createdDatetime: String,
    @field:JsonField("expiry_datetime") val expiryDatetime: String,
    @field:JsonField("amount") val amount: String,
    @field:JsonField("currency") val currency: String,
    @field:JsonField("service_provider") val serviceProvider: String?,
    @field:JsonField("order_details") val orderDetails: JsonObject
)
