/*
 * Mutable pair of a sensor name and a vendor name, each null by default.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

class SensorData(var sensorName_: String? = null, var sensorVendorName_: String? = null)
