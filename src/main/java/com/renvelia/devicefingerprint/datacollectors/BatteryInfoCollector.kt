package com.renvelia.devicefingerprint.datacollectors

import android.content.Context
import android.media.AudioManager

/** The audio mode the device is in (normal, ringtone, in call, in communication), or null. */
class BatteryInfoCollector(private val context: Context) {
    val isVoiceCallMode: Int?
        get() = runCatching {
            (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode
        }.getOrNull()
}
