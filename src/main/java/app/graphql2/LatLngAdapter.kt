/*
 * Converts a drop-off location between JSON with numeric lat and long keys and
 * SubOrderDetailModel.DropoffLocation1, whose constructor takes two non-null doubles.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object LatLngAdapter : Adapter<SubOrderDetailModel.DropoffLocation1> {
    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): SubOrderDetailModel.DropoffLocation1 {
        // Both coordinates are required. If either key is missing, the matching !! in the else
        // branch throws once reading stops.
        var latitude: Double? = null
        var longitude: Double? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                // Index 0 is "lat" and 1 is "long", so these fill the lat and long
                // properties.
                0 -> latitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> longitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    return SubOrderDetailModel.DropoffLocation1(
                            latitude!!,
                            longitude!!
                    )
                }
            }
        }
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SubOrderDetailModel.DropoffLocation1
    ) {
        // Writes lat before long, following NAMES. fromJson matches keys by name, so it also reads
        // input that lists long first.
        writer.name("lat")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
        writer.name("long")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.long)
    }

    private val NAMES: List<String> = listOf("lat", "long")
}
