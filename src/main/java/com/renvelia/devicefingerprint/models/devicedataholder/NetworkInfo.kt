package com.renvelia.devicefingerprint.models.devicedataholder

/**
 * This class represents data about the device network
 */
class NetworkInfo(
        var ethernetMACAddress_ : String? = null,
        var iPV4_ : String? = null,
        var iPV6_ : String? = null,
        var isVpnConnected_ : Boolean? = null,
        var wifiMacAddress_ : String? = null,
        var isWifiConnected_ : Boolean? = null,
        var isCellularConnected_ : Boolean? = null,
        var networkType : String = ""
)
