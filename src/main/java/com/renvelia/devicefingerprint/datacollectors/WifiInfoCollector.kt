/*
 * Implements DeviceInfoSnapshot from the Wi-Fi connection: SSID, BSSID, signal strength and MAC
 * address. Empty strings or -1 serve as fallbacks. The connection info is fetched once at
 * construction, so the first three getters report that snapshot, while getType queries WifiManager
 * again on every call.
 */
package com.renvelia.devicefingerprint.datacollectors

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import com.renvelia.devicefingerprint.tools.CrashReporter

internal class WifiInfoCollector(context: Context) : DeviceInfoSnapshot {
    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    /**
     * A failure here is logged, and wifiInfo is left null, which the getters map to their
     * fallbacks.
     */
    private val wifiInfo: WifiInfo? = try {
        wifiManager.connectionInfo
    } catch (e: Throwable) {
        CrashReporter.logCrash(e)
        null
    }

    override fun getVendor(): String {
        return try {
            wifiInfo?.ssid ?: ""
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            ""
        }
    }

    override fun getName(): String {
        return try {
            wifiInfo?.bssid ?: ""
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            ""
        }
    }

    override fun getVersion(): Int {
        return try {
            // rssi is in dBm, e.g. -55 for a strong signal. -1 means there was no snapshot or an
            // error occurred.
            wifiInfo?.rssi ?: -1
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            -1
        }
    }

    override fun getType(): String {
        return try {
            wifiManager.connectionInfo.macAddress
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            ""
        }
    }

}
