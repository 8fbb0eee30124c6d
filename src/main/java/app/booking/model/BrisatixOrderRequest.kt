package app.booking.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Gson request body for a BrisaTix order; details is sent as free-form JSON.
 */
data class BrisatixOrderRequest(
    @SerializedName("service_provider") val serviceProvider: String,
    @SerializedName("order_ref_id") val orderRefId: String,
    @SerializedName("type") val type: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("details") val details: JsonObject
)
