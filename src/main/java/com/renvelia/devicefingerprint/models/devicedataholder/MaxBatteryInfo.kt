/*
 * Extends BatteryInfo with health and charging state; the private constructor means instances come
 * only from toMaxBatteryInfo.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

import androidx.annotation.Keep

@Keep
class MaxBatteryInfo private constructor(
    var batteryHealth_: String? = null,
    var isCharging_: Boolean? = null
) : BatteryInfo() {
    companion object {
        /**
         * Declared inside the companion, so callers outside this class must import
         * MaxBatteryInfo.Companion.toMaxBatteryInfo.
         */
        fun BatteryInfo.toMaxBatteryInfo(
            batteryHealth_: String? = null,
            isCharging_: Boolean? = null
        ) = MaxBatteryInfo(batteryHealth_, isCharging_).also {
            // Copies the receiver's capacity so the new object keeps it.
            it.batteryCapacity_ = this.batteryCapacity_
        }
    }
}
