/*
 * Display values for an in-progress order row; strings default to null, delivery info to shown,
 * and the late and tracking flags to off.
 */
package app.adapter

data class InProgressDetails(
    val userImage: String? = null,
    val orderStatusTimingLabel: String? = null,
    val orderStatusTimingLabelColor: String? = null,
    val deliveryPrice: String? = null,
    val shouldShowDeliveryInfo: Boolean = true,
    val isLateOrder: Boolean = false,
    val trackOrder: Boolean = false,
)
