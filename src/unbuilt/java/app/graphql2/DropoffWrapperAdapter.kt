package app.graphql2

import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object DropoffWrapperAdapter : Adapter<SubOrderDetailModel.Details2> {
    private val RESPONSE_NAMES = listOf("dropoffLocation")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubOrderDetailModel.Details2 {
        var dropoffLocation: SubOrderDetailModel.DropoffLocation1? = null
        // This is the same one-key pattern as DropoffLocationAdapter, but it decodes into
        // SubOrderDetailModel types through LatLngAdapter.
        while (reader.a3(RESPONSE_NAMES) == 0) {
            dropoffLocation = Adapters.d(LatLngAdapter).fromJson(reader, customScalarAdapters)
        }
        // The !! rejects a payload that has no dropoffLocation.
        return SubOrderDetailModel.Details2(dropoffLocation!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubOrderDetailModel.Details2) {
        writer.Y("dropoffLocation")
        Adapters.d(LatLngAdapter).toJson(writer, customScalarAdapters, value.dropoffLocation)
    }
}
