/*
 * Maps a JSON object with "lat" and "long" to a LaasParentModel.DropoffLocation and writes it back
 * in that same key order, using DoubleAdapter for both values. Beginning and ending the object is
 * left to the caller, so this only works where an obj() wrapper or an enclosing adapter has done
 * that.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object LocationAdapter4 : Adapter<LaasParentModel.DropoffLocation> {

    private val FIELD_NAMES = listOf("lat", "long")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LaasParentModel.DropoffLocation {
        var lat:Double? = null
        var long:Double? = null
        // Stops at the first name not in FIELD_NAMES or at the object's end, and a duplicate key
        // keeps its last value.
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
        // An absent coordinate makes the !! throw.
        return LaasParentModel.DropoffLocation(
            lat = lat!!,
            long = long!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LaasParentModel.DropoffLocation) {
        writer.name("lat")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
        writer.name("long")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.long)
    }
}
