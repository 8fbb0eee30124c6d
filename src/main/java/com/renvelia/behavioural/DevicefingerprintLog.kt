package com.renvelia.behavioural

import android.util.Log
import com.renvelia.base.DebugState

/** The behavioural module's debug log: written only while the SDK runs in debug mode. */
internal object DevicefingerprintLog {
    fun debug(tag: String, message: String) {
        if (DebugState.debug) Log.d(tag, message)
    }
}
