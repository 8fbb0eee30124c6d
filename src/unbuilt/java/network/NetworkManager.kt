package network

import android.content.Context

/**
 * What PrilariaApp holds about the network: the device's connectivity and the network settings.
 */
class NetworkManager(val connectivity: NetworkConnectivity, val settings: NetworkSettings)

class NetworkConnectivity(val context: Context)

class NetworkSettings
