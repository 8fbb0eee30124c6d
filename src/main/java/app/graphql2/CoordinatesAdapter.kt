/*
 * Reads and writes an OptionalLocation as a JSON object with lat and long keys, both optional
 * doubles.
 */
package app.graphql2





import app.graphql2.LaasParentModel.OptionalLocation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object CoordinatesAdapter : Adapter<OptionalLocation> {
    private val FIELD_NAMES = listOf("lat", "long")

    /**
     * A missing key leaves its coordinate null, so {"lat":24.7} gives OptionalLocation(lat = 24.7,
     * long = null); nothing requires both coordinates to be present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            OptionalLocation {
        var lat: Double? = null
        var long: Double? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> lat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> long = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return OptionalLocation(
                lat = lat,
                long = long
        )
    }

    /**
     * Always writes both keys, so the example above is written back as {"lat":24.7,"long":null};
     * the caller must have opened the enclosing object.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OptionalLocation
    ) {
        writer.name("lat")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
        writer.name("long")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.long)
    }
}
