/*
 * Gson-filled model of the payment_context object nested in BrisatixOrderResponse. Only id has a
 * public getter; the other five fields are private and are read only by equals, hashCode and
 * toString. equals and hashCode use the same six fields, which keeps BrisatixOrderResponse's
 * equality and hash consistent, since both of its methods delegate to this class.
 */
package app.booking.model

import com.google.gson.annotations.SerializedName

class PaymentContext {
    @SerializedName("id")
    var id = 0
        private set
    @SerializedName("domain_code")
    private var domainCode: String? = null
    @SerializedName("country_id")
    private var countryId = 0
    @SerializedName("contextable_type")
    private var contextableType: String? = null
    @SerializedName("contextable_id")
    private var contextableId = 0
    @SerializedName("created_at")
    private var createdAt: String? = null
    /**
     * Returns false at the first of the six fields that differs, comparing the strings by value.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is PaymentContext) {
            return false
        }
        if (id != o.id) {
            return false
        }
        if (domainCode != o.domainCode) {
            return false
        }
        if (countryId != o.countryId) {
            return false
        }
        if (contextableType != o.contextableType) {
            return false
        }
        if (contextableId != o.contextableId) {
            return false
        }
        return if (createdAt != o.createdAt) {
            false
        } else true
    }

    override fun hashCode(): Int {
        // Starts from id and folds in each field with the multiplier 31, in the same order that
        // equals checks them.
        var result = id
        result = 31 * result + domainCode!!.hashCode()
        result = 31 * result + countryId
        result = 31 * result + contextableType!!.hashCode()
        result = 31 * result + contextableId
        result = 31 * result + createdAt!!.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentContext(id=$id, domainCode=$domainCode, countryId=$countryId, contextableType=$contextableType, contextableId=$contextableId, createdAt=$createdAt)"
    }
}
