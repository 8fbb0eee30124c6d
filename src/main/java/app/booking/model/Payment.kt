package app.booking.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of payment details; paymentStatus holds a PaymentStatus.value string.
 */
data class Payment(
    @SerializedName("name") val name: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("account_number") val accountNumber: String?,
    @SerializedName("payment_status") val paymentStatus: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("message") val message: String?
)
