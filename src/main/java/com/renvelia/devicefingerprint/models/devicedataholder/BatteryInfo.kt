/*
 * Open, mutable holder for one nullable capacity string; being open, it can be subclassed.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

open class BatteryInfo(
	var batteryCapacity_: String? = null
)
