/*
 * Package name plus an install time that is fixed at construction, -1 if omitted.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

class SystemApplication(
        var packageName_: String? = null,
        val installTime: Long = -1
)
