/*
 * Maps a JSON object with lat and long number keys to LaasParentModel.PickupLocation and back, and
 * both fields are required.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object CoordinatesAdapter2 : Adapter<LaasParentModel.PickupLocation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LaasParentModel.PickupLocation {
        var lat: Double? = null
        // Holds the JSON long key. The constructor below takes it as its second argument, and
        // toJson reads it back as value.long.
        var longitude: Double? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> lat = DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> longitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If either coordinate is missing it stays null and the !! throws. For {"lat": 1.5,
        // "long": 2.0} the result has lat 1.5 and long 2.0.
        return LaasParentModel.PickupLocation(
            lat!!,
            longitude!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LaasParentModel.PickupLocation) {
        writer.name("lat")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
        writer.name("long")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.long)
    }

    private val FIELD_NAMES = listOf(
        "lat",
        "long",
    )
}
