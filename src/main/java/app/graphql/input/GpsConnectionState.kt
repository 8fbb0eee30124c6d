/*
 * Maps the GPSConnectionState schema enum, which describes whether the device's location can be
 * obtained, to Kotlin constants through their raw strings.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class GpsConnectionState(val rawValue: String) {
    GPS_ACTIVE("GPS_ACTIVE"),
    LOCATION_PERMISSION_NOT_GRANTED("LOCATION_PERMISSION_NOT_GRANTED"),
    DEVICE_LOCATION_NOT_ENABLED("DEVICE_LOCATION_NOT_ENABLED"),
    LOCATION_SERVICE_CONFIGURATION_ERROR("LOCATION_SERVICE_CONFIGURATION_ERROR"),
    UNABLE_TO_ACQUIRE_LOCATION("UNABLE_TO_ACQUIRE_LOCATION"),
    TERMINATED("TERMINATED"),
    OTHER("OTHER"),
    /**
     * This constant is kept last and left out of the schema list, and it is what fromRawValue
     * returns for unmatched input.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val typeInfo = EnumType("GPSConnectionState", listOf("GPS_ACTIVE", "LOCATION_PERMISSION_NOT_GRANTED", "DEVICE_LOCATION_NOT_ENABLED", "LOCATION_SERVICE_CONFIGURATION_ERROR", "UNABLE_TO_ACQUIRE_LOCATION", "TERMINATED", "OTHER"))

        /**
         * For example, "TERMINATED" yields TERMINATED, but "Terminated" yields UNKNOWN__ because
         * matching is case-sensitive.
         */
        fun fromRawValue(rawValue: String): GpsConnectionState = entries.firstOrNull { it.rawValue == rawValue } ?: entries.last()
    }
}
