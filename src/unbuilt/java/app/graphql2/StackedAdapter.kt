package app.graphql2

import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object StackedAdapter : Adapter<SubOrderDetailModel.Details1> {
    private val RESPONSE_NAMES = listOf("stacked")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubOrderDetailModel.Details1 {
        var stacked: SubOrderDetailModel.Stacked1? = null
        // The loop runs only while the next name is "stacked", so the first other name or the end
        // of the object stops reading.
        while (reader.a3(RESPONSE_NAMES) == 0) {
            // Adapters.b wraps the object adapter, which lets stacked stay null, so a missing key
            // also gives a null value.
            stacked = Adapters.b(Adapters.d(ItemsAdapter)).fromJson(reader, customScalarAdapters)
        }
        return SubOrderDetailModel.Details1(stacked)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubOrderDetailModel.Details1) {
        writer.Y("stacked")
        Adapters.b(Adapters.d(ItemsAdapter)).toJson(writer, customScalarAdapters, value.stacked)
    }
}
