/*
 * Delivery modes with integer codes; getApiValue sends "1" only for DELIVERY, "2" otherwise.
 */
package app.location5

enum class DeliveryType(val type: Int) {
    PICKUP(2) ,
    DROPOFF(3) ,
    DELIVERY(1);

    companion object {
        @JvmStatic
        fun getApiValue(locationMode: DeliveryType): String = if (locationMode == DELIVERY) "1" else "2"
    }
}
