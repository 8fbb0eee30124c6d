/*
 * Tags which message opened the location picker, carrying its current location.
 */
package com.prilaria.butler.ui.model

sealed class LocationPickerSource {
    /**
     * Location may be null here, unlike OrderSummaryMessage.
     */
    data class ResolveLocationMessage(val location: Location?) : LocationPickerSource()
    data class OrderSummaryMessage(val isPickup: Boolean, val location: Location) :
        LocationPickerSource()
}
