/*
 * Same shape as GPSLocation, but a distinct type, so the two never compare equal.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

import androidx.annotation.Keep

@Keep
data class IPLocation(
    val city: String?,
    val country: String?,
    val latitude: Double?,
    val longitude: Double?,
    val region: String?
)
