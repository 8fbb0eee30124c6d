/*
 * Holds one sensor's name and vendor as reported by SensorCollector.
 */
package com.renvelia.devicefingerprint.datacollectors.maxdatacollectors

class SensorInfo(val sensorName: String, val vendorName: String)
