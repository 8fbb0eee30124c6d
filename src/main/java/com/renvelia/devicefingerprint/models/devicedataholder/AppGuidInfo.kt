/*
 * Immutable pair of an optional appGuid string and a tamper flag that defaults to false.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

class AppGuidInfo(
    val appGuid: String? = null, 
    val isTampered: Boolean = false
)
