/*
 * Converts StackedItems.Details, an object whose only field is dropoffLocation, and hands that
 * nested object to LocationAdapter3 through obj(), which opens and closes the inner JSON object
 * around it.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
object DropoffLocationAdapter : Adapter<StackedItems.Details> {
    private val RESPONSE_NAMES = listOf("dropoffLocation")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StackedItems.Details {
        var dropoffLocation: StackedItems.DropoffLocation? = null
        // Runs once per dropoffLocation key and stops at the first result other than index 0; if
        // the key never came, the !! below throws NullPointerException.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            dropoffLocation = LocationAdapter3.obj().fromJson(reader, customScalarAdapters)
        }
        return StackedItems.Details(dropoffLocation!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StackedItems.Details) {
        writer.name("dropoffLocation")
        LocationAdapter3.obj().toJson(writer, customScalarAdapters, value.dropoffLocation)
    }
}
