package dravivia

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Carries both Gson and kotlinx names: Gson reads the snake_case keys, while kotlinx uses the
 * property names and the fixed serial name.
 */
@Serializable
@SerialName("com.prilaria.payment.v2.dravivia.data.ApiCardInstrument")
class ApiCardInstrument(
        val type: String = "CREDIT_CARD",
        @SerializedName("id") val id: String,
        @SerializedName("payin_option_id") val payinOptionId: String,
        @SerializedName("status") val status: String,
        @SerializedName("is_recurring") val isRecurring: Boolean,
        @SerializedName("is_default") val isDefault: Boolean,
        @SerializedName("instrument_details") val instrumentDetails: ApiCardInstrumentDetails,
): PaymentInstrument() {

    /**
     * Compares every property, so two instruments with the same id but a different status or
     * default flag are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApiCardInstrument) {
            return false
        }
        if (this.type != other.type) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (this.payinOptionId != other.payinOptionId) {
            return false
        }
        if (this.status != other.status) {
            return false
        }
        if (this.isRecurring != other.isRecurring) {
            return false
        }
        if (this.isDefault != other.isDefault) {
            return false
        }
        if (this.instrumentDetails != other.instrumentDetails) {
            return false
        }
        return true
    }

    /**
     * Must hash the same properties as equals, in any fixed order, so equal instances land in the
     * same hash bucket.
     */
    override fun hashCode(): Int {
        var hash = type.hashCode()
        hash = (31 * hash) + id.hashCode()
        hash = (31 * hash) + payinOptionId.hashCode()
        hash = (31 * hash) + status.hashCode()
        hash = (31 * hash) + isRecurring.hashCode()
        hash = (31 * hash) + isDefault.hashCode()
        hash = (31 * hash) + instrumentDetails.hashCode()
        return hash
    }

    /**
     * Prints instrumentDetails in full, which includes its cardToken.
     */
    override fun toString(): String = "ApiCardInstrument(type=${this.type}, id=${this.id}, payinOptionId=${this.payinOptionId}, status=${this.status}, isRecurring=${this.isRecurring}, isDefault=${this.isDefault}, instrumentDetails=${this.instrumentDetails})"
}
