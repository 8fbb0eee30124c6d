package com.renvelia.devicefingerprint.models.devicedataholder

/**
 * Gets information about Social engineering or phishing app
 *
 * @property isSocialEngineeringAppInstalled If any malicious application is installed on the victim's device
 */
class SocialEngineeringInfo(
    val isSocialEngineeringAppInstalled: Boolean = false
)
