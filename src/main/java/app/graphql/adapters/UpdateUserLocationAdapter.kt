/*
 * Reads and writes the data root of the update user location mutation. It holds a single required
 * updateUserLocation object, which ErrorsResultAdapter handles.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.UpdateUserLocationMutation.Data
import app.graphql.UpdateUserLocationMutation.UpdateUserLocation

object UpdateUserLocationAdapter : Adapter<Data> {

    /**
     * The names of the properties that compose an object.
     */
    private val RESPONSE_NAMES = listOf("updateUserLocation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var updateUserLocation: UpdateUserLocation? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() handles the nested braces. The field has no nullable() wrapper, so it must
                // hold an object.
                0 -> updateUserLocation = ErrorsResultAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If updateUserLocation is absent, the !! throws NullPointerException and the whole parse
        // fails.
        return Data(
            updateUserLocation = updateUserLocation!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("updateUserLocation")
        // Written inside the data object that the enclosing writer has opened, followed by the
        // nested object's own braces from obj().
        ErrorsResultAdapter.obj().toJson(writer, customScalarAdapters, value.updateUserLocation)
    }

}
