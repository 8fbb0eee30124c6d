/*
 * Mutable holder for a single user-agent string, null until assigned.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

class WebInfo(var userAgent_: String? = null)
