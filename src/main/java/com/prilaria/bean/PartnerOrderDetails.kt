/*
 * Holds a partner order: free-text details and courier instructions, optional pickup and drop-off
 * coordinates and addresses, and a partner, plus string keys for some of those fields.
 */
package com.prilaria.bean

import com.google.android.gms.maps.model.LatLng

data class PartnerOrderDetails(
    var details: String = "",
    var courierInstructions: String = "",
    var pickupLatLng: LatLng? = null,
    var dropOffLatLng: LatLng? = null,
    var pickupAddress: String? = null,
    var dropOffAddress: String? = null,
    var additionalDetails: String = "",
    var partner: String? = null
)

var KEY_DETAILS = "details"
var KEY_COURIER_INSTRUCTIONS = "courier_instructions"
var KEY_PICKUP = "pickup"
var KEY_DROPOFF = "dropoff"
var KEY_ADDITIONAL_DETAILS = "additional_details"
