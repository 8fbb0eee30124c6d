package com.renvelia.devicefingerprint

import androidx.annotation.Keep

import com.renvelia.base.models.BureauConfig

@Keep
object BureauApiWithBB {

    fun initWithBB(config: BureauConfig) {
        // Same initialization as BureauAPI.init but with uninstall events tracked.
        DeviceFingerprint.helper.initialize(config = config, enabled = true)
    }

    fun setEventIdForBBIfEmpty(): Pair<Boolean, String> {
        // Without an instance, returns false with an empty id instead of creating a device id.
        return if (DeviceFingerprint.helper.getInstance() == null) {
            // SDK not initialized
            Pair(false, "")
        } else {
            DeviceFingerprint.getOrCreateDeviceId()
        }
    }

}
