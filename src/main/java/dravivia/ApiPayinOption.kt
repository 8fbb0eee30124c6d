/*
 * Describes a pay-in option that Gson fills from snake_case JSON keys; the icon_url key lands in
 * paymentIconUrl. All five fields are non-null strings. ApiCardInstrument refers to an option only
 * through its payinOptionId string and never holds this object.
 */
package dravivia

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prilaria.payment.v2.dravivia.data.ApiPayinOption")
class ApiPayinOption(
        @SerializedName("id") val id: String,
        @SerializedName("code") val code: String,
        @SerializedName("description") val description: String,
        @SerializedName("display_name") val displayName: String,
        @SerializedName("icon_url") val paymentIconUrl: String,
) {

    /**
     * Compares all five fields, so two options with the same id but different display names are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApiPayinOption) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (this.code != other.code) {
            return false
        }
        if (this.description != other.description) {
            return false
        }
        if (this.displayName != other.displayName) {
            return false
        }
        if (this.paymentIconUrl != other.paymentIconUrl) {
            return false
        }
        return true
    }

    /**
     * All fields are non-null, so the hash needs no null handling.
     */
    override fun hashCode(): Int {
        var hash = id.hashCode()
        hash = (31 * hash) + code.hashCode()
        hash = (31 * hash) + description.hashCode()
        hash = (31 * hash) + displayName.hashCode()
        hash = (31 * hash) + paymentIconUrl.hashCode()
        return hash
    }

    override fun toString(): String = "ApiPayinOption(id=${this.id}, code=${this.code}, description=${this.description}, displayName=${this.displayName}, paymentIconUrl=${this.paymentIconUrl})"
}
