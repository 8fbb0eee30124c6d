/*
 * Read-only, module-internal pair holding a nullable IP type and ISP.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

internal data class NetworkInformation(
        val ipType: String?,
        val isp: String?
)
