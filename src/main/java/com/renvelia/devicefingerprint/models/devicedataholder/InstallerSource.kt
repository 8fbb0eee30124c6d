/*
 * Mutable holder for one nullable package name, null by default.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

import androidx.annotation.Keep

@Keep
class InstallerSource(
    var packageName: String? = null
)
