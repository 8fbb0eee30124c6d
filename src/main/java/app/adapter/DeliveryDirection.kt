/*
 * Four delivery directions; toString returns the lowercase type string, not the constant name.
 */
package app.adapter

enum class DeliveryDirection(val type: String) {
    BUYER_TO_COURIER("buyer_to_courier"),
    BUYER_TO_STORE("buyer_to_store"),
    COURIER_TO_BUYER("courier_to_buyer"),
    COURIER_TO_STORE("courier_to_store");

    override fun toString(): String {
        return type
    }
}
