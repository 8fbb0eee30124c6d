/*
 * Converts the courier tracking info object of the van details query between JSON and
 * CaltaVanDetailsQuery.CourierTrackingInfo, which holds four boolean flags plus a base latitude
 * and longitude. fromJson collects the six keys in whatever order they arrive and builds the
 * object once the loop ends. toJson writes them back in FIELD_NAMES order. All six are optional on
 * both sides and are read and written through nullable adapters.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

object TrackingSettingsAdapter : Adapter<CaltaVanDetailsQuery.CourierTrackingInfo> {
    private val FIELD_NAMES = listOf("autostartTracking", "autostopTracking", "baseLat", "baseLng", "startTracking", "stopTracking")

    /**
     * With no !! anywhere, no key is required: {"baseLat": 12.5} gives baseLat 12.5 and the other
     * five null, and {} gives all six null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.CourierTrackingInfo {
        var autostartTracking: Boolean? = null
        var autostopTracking: Boolean? = null
        var baseLat: Double? = null
        var baseLng: Double? = null
        var startTracking: Boolean? = null
        var stopTracking: Boolean? = null

        // The loop ends when selectName returns an index with no branch, such as -1 once no listed
        // field remains. A repeated key overwrites the earlier value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> autostartTracking = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> autostopTracking = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> baseLat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                3 -> baseLng = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                4 -> startTracking = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> stopTracking = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CaltaVanDetailsQuery.CourierTrackingInfo(
            autostartTracking = autostartTracking,
            autostopTracking = autostopTracking,
            baseLat = baseLat,
            baseLng = baseLng,
            startTracking = startTracking,
            stopTracking = stopTracking,
        )
    }

    /**
     * Every key is written even when its value is null, so the {"baseLat": 12.5} example comes
     * back out as six keys, five of them null.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CaltaVanDetailsQuery.CourierTrackingInfo,
    ) {
        writer.name("autostartTracking")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.autostartTracking)

        writer.name("autostopTracking")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.autostopTracking)

        writer.name("baseLat")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baseLat)

        writer.name("baseLng")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baseLng)

        writer.name("startTracking")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.startTracking)

        writer.name("stopTracking")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.stopTracking)
    }
}
