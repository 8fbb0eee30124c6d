/*
 * Mutable holder for a current location, with coordinates as strings and precision as a Float; any
 * field not set stays null.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

class CurrentLocation(
    var city_: String? = null,
    var latitude_: String? = null,
    var longitude_: String? = null,
    var gpsPrecision_: Float? = null,
    var country_: String? = null,
    var region_: String? = null
)
