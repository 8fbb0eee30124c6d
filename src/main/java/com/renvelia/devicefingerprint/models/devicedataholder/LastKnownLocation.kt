/*
 * Mutable holder for a last known location with the same fields as CurrentLocation; any field not
 * set stays null.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

class LastKnownLocation(
    var city_: String? = null,
    var latitude_: String? = null,
    var longitude_: String? = null,
    var gpsPrecision_: Float? = null,
    var country_: String? = null,
    var region_: String? = null
)
