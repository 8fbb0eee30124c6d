/*
 * Wraps a nullable list of SensorData entries, null until one is assigned.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

class SensorsInfo(var sensorData_: List<SensorData>? = null)
