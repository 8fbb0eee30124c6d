/*
 * Wraps a single nullable sensor status string, null until assigned.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

import androidx.annotation.Keep

@Keep
class FingerPrintSensorInfo(
    var sensorStatus_: String? = null,
)
