/*
 * Three mutable detection flags, each false until a caller sets it.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

class CloningInfo (
    var isWorkProfile: Boolean = false,
    var isAppClonerDetected: Boolean = false,
    var isIslandAppDetected: Boolean = false
)
