package com.prilaria.butler.ui.model

/**
 * Location type enumeration for pick-up and drop-off locations.
 * 
 */
enum class LocationType {
    /**
     * Pick-up and drop-off locations sent by UpdateLocation messages.
     */
    PICK_UP,
    DROP_OFF
}
