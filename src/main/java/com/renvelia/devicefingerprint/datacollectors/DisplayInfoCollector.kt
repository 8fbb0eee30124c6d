package com.renvelia.devicefingerprint.datacollectors

/** The web side of the device: the platform's default HTTP user agent, or null when unset. */
class DisplayInfoCollector {
    val webInfo: String?
        get() = runCatching { System.getProperty("http.agent") }.getOrNull()
}
