package com.renvelia.devicefingerprint.models.devicedataholder

/**
 * @property signatureHashcode_ List of signature hash codes
 * @property isPlayStoreInstall_ If the app is installed from Google Play Store
 */
class SignaturesInfo(
    var isPlayStoreInstall_: Boolean? = null,
    var signatureHashcode_: List<String>? = null
)
