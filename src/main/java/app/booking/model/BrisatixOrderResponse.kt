/*
 * Gson-filled model of a BrisaTix order response. Gson sets the fields by reflection despite their
 * private setters. Only code, message, amount and paymentContext have public getters. The other
 * fields are private and are read only by equals, hashCode and toString. equals and hashCode cover
 * the same ten fields, so a field added to one must be added to the other to keep equal objects
 * hashing alike.
 */
package app.booking.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Response model for a BrisaTix order
 */
class BrisatixOrderResponse {
    @SerializedName("code")
    var code: Int? = null
        private set
    @SerializedName("message")
    var message: String? = null
        private set
    @SerializedName("id")
    private var id = 0
    @SerializedName("order_type")
    private var orderType: String? = null
    @SerializedName("amount")
    var amount = 0.0
        private set
    @SerializedName("service_provider")
    private var serviceProvider: String? = null
    @SerializedName("order_ref_id")
    private var orderRefId: String? = null
    @SerializedName("type")
    private var type: String? = null
    @SerializedName("payment_context")
    var paymentContext: PaymentContext? = null
        private set
    @SerializedName("details")
    private var details: JsonObject? = null
    /**
     * Compares all ten fields in turn and returns false at the first difference; details uses
     * JsonObject equality and paymentContext uses PaymentContext.equals.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is BrisatixOrderResponse) {
            return false
        }
        if (code != o.code) {
            return false
        }
        if (message != o.message) {
            return false
        }
        if (id != o.id) {
            return false
        }
        if (orderType != o.orderType) {
            return false
        }
        // amount is a Double, so it goes through compareTo instead of the != checks used for the
        // other fields.
        if (amount.compareTo(o.amount) != 0) {
            return false
        }
        if (serviceProvider != o.serviceProvider) {
            return false
        }
        if (orderRefId != o.orderRefId) {
            return false
        }
        if (type != o.type) {
            return false
        }
        if (paymentContext != o.paymentContext) {
            return false
        }
        return if (details != o.details) {
            false
        } else true
    }

    override fun hashCode(): Int {
        // Every nullable field is null-checked, and a null field contributes 0 to the hash.
        var result = if (code != null) code.hashCode() else 0
        result = 31 * result + if (message != null) message.hashCode() else 0
        // id is an Int, so it is added directly rather than hashed.
        result = 31 * result + id
        result = 31 * result + (orderType?.hashCode() ?: 0)
        result = 31 * result + amount.hashCode()
        result = 31 * result + (serviceProvider?.hashCode() ?: 0)
        result = 31 * result + (orderRefId?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (paymentContext?.hashCode() ?: 0)
        result = 31 * result + (details?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, the private ones included.
     */
    override fun toString(): String {
        return "BrisatixOrderResponse(code=$code, message=$message, id=$id, orderType=$orderType, amount=$amount, serviceProvider=$serviceProvider, orderRefId=$orderRefId, type=$type, paymentContext=$paymentContext, details=$details)"
    }
}
