/*
 * Converts the details object of the drop-off location query, whose only field, dropoffLocation,
 * LocationAdapter3 parses and writes as a nested JSON object through obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.GetDropOffLocationQuery

object DropoffLocationAdapter: Adapter<GetDropOffLocationQuery.Details> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDropOffLocationQuery.Details {
        var _dropoffLocation: GetDropOffLocationQuery.DropoffLocation? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _dropoffLocation = LocationAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // dropoffLocation is required: when its key was absent, the local stays null and the !!
        // throws a NullPointerException.
        return GetDropOffLocationQuery.Details(
            dropoffLocation = _dropoffLocation!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDropOffLocationQuery.Details) {
        writer.name("dropoffLocation")
        // This uses the same obj() wrapper as fromJson, so the written JSON nests the location as
        // an object under the key.
        LocationAdapter3.obj().toJson(writer, customScalarAdapters, value.dropoffLocation)
    }

    private val RESPONSE_NAMES = listOf("dropoffLocation")
}
