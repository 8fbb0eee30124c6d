/*
 * Open holder for a nullable screen count, left null until assigned.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

open class ScreenInfoHolder(
        var screenCount_ : Int? = null
)
