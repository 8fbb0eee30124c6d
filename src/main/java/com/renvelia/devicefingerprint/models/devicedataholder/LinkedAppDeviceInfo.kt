/*
 * Immutable holder that pairs a payload string with its eaKey and eaIV strings.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

class LinkedAppDeviceInfo(val payload: String, val eaKey: String, val eaIV: String)
