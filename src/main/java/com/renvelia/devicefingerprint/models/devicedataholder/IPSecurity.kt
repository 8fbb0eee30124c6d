/*
 * Immutable set of nullable network-risk flags plus a threat level string, all required.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

import androidx.annotation.Keep

@Keep
data class IPSecurity(
    val VPN: Boolean?,
    val isCrawler: Boolean?,
    val isProxy: Boolean?,
    val isTor: Boolean?,
    val threatLevel: String?
)
