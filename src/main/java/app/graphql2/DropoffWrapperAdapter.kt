/*
 * Converts SubOrderDetailModel.Details2, an object whose only field is dropoffLocation, and hands
 * that nested object to LatLngAdapter through obj(), which opens and closes the inner JSON object
 * around it.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
object DropoffWrapperAdapter : Adapter<SubOrderDetailModel.Details2> {
    private val RESPONSE_NAMES = listOf("dropoffLocation")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubOrderDetailModel.Details2 {
        var dropoffLocation: SubOrderDetailModel.DropoffLocation1? = null
        // Runs once per dropoffLocation key and stops at the first result other than index 0; a
        // repeated key keeps the last value, and a missing one makes the !! below throw.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            dropoffLocation = LatLngAdapter.obj().fromJson(reader, customScalarAdapters)
        }
        return SubOrderDetailModel.Details2(dropoffLocation!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubOrderDetailModel.Details2) {
        writer.name("dropoffLocation")
        LatLngAdapter.obj().toJson(writer, customScalarAdapters, value.dropoffLocation)
    }
}
