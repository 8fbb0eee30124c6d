package com.renvelia.devicefingerprint.models.devicedataholder

/**
 * Gets information about current Wifi name, BSSID and RSSI signal strength
 *
 * @property SSID Current Wifi network name
 * @property BSSID Current Wifi AP address or AP MAC
 * @property RSSI Current RSSI signal strength
 */
class WifiInfoParameters(
        val SSID: String = "",
        val BSSID: String = "",
        val RSSI: Int = -1
)
