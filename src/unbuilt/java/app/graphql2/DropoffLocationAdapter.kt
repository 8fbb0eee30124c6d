package app.graphql2

import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object DropoffLocationAdapter : Adapter<StackedItems.Details> {
    private val RESPONSE_NAMES = listOf("dropoffLocation")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StackedItems.Details {
        var dropoffLocation: StackedItems.DropoffLocation? = null
        // Unlike StackedAdapter, the location here is required.
        while (reader.a3(RESPONSE_NAMES) == 0) {
            dropoffLocation = Adapters.d(LocationAdapter3).fromJson(reader, customScalarAdapters)
        }
        // If dropoffLocation never appeared, the !! throws here.
        return StackedItems.Details(dropoffLocation!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StackedItems.Details) {
        writer.Y("dropoffLocation")
        Adapters.d(LocationAdapter3).toJson(writer, customScalarAdapters, value.dropoffLocation)
    }
}
