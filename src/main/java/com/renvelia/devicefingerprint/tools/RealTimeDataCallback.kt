/*
 * Receives status changes for mock GPS, a debugger and VPN as booleans.
 */
package com.renvelia.devicefingerprint.tools

import androidx.annotation.Keep

@Keep
interface RealTimeDataCallback {

    fun onMockGpsStatusChange(status: Boolean)
    fun onDebuggerStatusChange(status: Boolean)
    fun onVPNStatusChange(status: Boolean)

}
