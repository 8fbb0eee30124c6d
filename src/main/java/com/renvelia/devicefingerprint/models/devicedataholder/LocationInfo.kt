/*
 * Groups a nested LocationInfoHolder with three nullable Boolean flags, all null by default.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

import androidx.annotation.Keep

@Keep
class LocationInfo(
    var currentLocation_: LocationInfoHolder? = null,
    var isLocationEnabled_: Boolean? = null,
    var isLocationPermissionEnabled_: Boolean? = null,
    var isMockGPS_: Boolean? = null,
)
