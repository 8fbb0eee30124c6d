/*
 * Converts a JSON object with "lat" and "long" numbers to a SubOrderDetailModel.DropoffLocation
 * and back, reading each value through DoubleAdapter. Neither method opens or closes the object,
 * so the caller must place the reader inside it and frame the written pair itself.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object CoordinatesAdapter3 : Adapter<SubOrderDetailModel.DropoffLocation> {

    private val FIELD_NAMES = listOf("lat", "long")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubOrderDetailModel.DropoffLocation {
        var lat:Double? = null
        var long:Double? = null
        // Reads names until one outside FIELD_NAMES, or the object's end, is reached, and a
        // repeated name overwrites the earlier value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    lat = DoubleAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    long = DoubleAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // Throws NullPointerException if either field was absent.
        return SubOrderDetailModel.DropoffLocation(
            lat = lat!!,
            long = long!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubOrderDetailModel.DropoffLocation) {
        writer.name("lat")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
        writer.name("long")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.long)
    }
}
