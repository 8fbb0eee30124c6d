package com.renvelia.devicefingerprint.datacollectors

import android.os.Build
import java.io.File

/**
 * The processor as the kernel describes it: the "key : value" lines of /proc/cpuinfo (a key seen
 * for several cores keeps its last value), and the CPU model named there.
 */
class IdentifierDataCollector : PropertyMapProvider {
    override fun getProperties(): Map<String, String> = readCpuInfo()

    companion object {
        private const val CPU_INFO_PATH = "/proc/cpuinfo"

        /** The "Hardware" line, else the first "model name", else the build's hardware name. */
        @JvmStatic
        fun getCpuModel(): String {
            val info = readCpuInfo()
            return info["Hardware"] ?: info["model name"] ?: Build.HARDWARE
        }

        private fun readCpuInfo(): Map<String, String> = runCatching {
            val properties = LinkedHashMap<String, String>()
            File(CPU_INFO_PATH).forEachLine { line ->
                val separator = line.indexOf(':')
                if (separator > 0) {
                    val key = line.substring(0, separator).trim()
                    if (key == "model name" && properties.containsKey(key)) return@forEachLine
                    properties[key] = line.substring(separator + 1).trim()
                }
            }
            properties
        }.getOrDefault(emptyMap())
    }
}
