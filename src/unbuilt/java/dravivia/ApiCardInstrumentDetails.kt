package dravivia

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A nested value of ApiCardInstrument; its equals and hashCode feed into the outer instrument's.
 */
@Serializable
@SerialName("com.prilaria.payment.v2.dravivia.data.ApiCardInstrumentDetails")
class ApiCardInstrumentDetails(
        @SerializedName("psp_name") val pspName: String,
        @SerializedName("card_token") val cardToken: String,
        @SerializedName("brand") val brand: String?,
        @SerializedName("last_digits") val lastDigits: String,
        @SerializedName("expiry_month") val expiryMonth: String,
        @SerializedName("expiry_year") val expiryYear: String,
        @SerializedName("icon_url") val icon: String?,
) {

    /**
     * Nullable brand and icon compare with Kotlin ==, so two nulls are equal and null never equals
     * a string.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApiCardInstrumentDetails) {
            return false
        }
        if (this.pspName != other.pspName) {
            return false
        }
        if (this.cardToken != other.cardToken) {
            return false
        }
        if (this.brand != other.brand) {
            return false
        }
        if (this.lastDigits != other.lastDigits) {
            return false
        }
        if (this.expiryMonth != other.expiryMonth) {
            return false
        }
        if (this.expiryYear != other.expiryYear) {
            return false
        }
        if (this.icon != other.icon) {
            return false
        }
        return true
    }

    /**
     * brand and icon use the nullable hashCode extension, which gives 0 for null, so a missing
     * brand still hashes without throwing.
     */
    override fun hashCode(): Int {
        var hash = pspName.hashCode()
        hash = (31 * hash) + cardToken.hashCode()
        // Null here contributes 0, the same as a string whose hash is 0.
        hash = (31 * hash) + brand.hashCode()
        hash = (31 * hash) + lastDigits.hashCode()
        hash = (31 * hash) + expiryMonth.hashCode()
        hash = (31 * hash) + expiryYear.hashCode()
        hash = (31 * hash) + icon.hashCode()
        return hash
    }

    /**
     * The output includes cardToken and the expiry fields verbatim.
     */
    override fun toString(): String = "ApiCardInstrumentDetails(pspName=${this.pspName}, cardToken=${this.cardToken}, brand=${this.brand}, lastDigits=${this.lastDigits}, expiryMonth=${this.expiryMonth}, expiryYear=${this.expiryYear}, icon=${this.icon})"
}
