package app.graphql2

import ha.Adapter
import ha.CustomScalarAdapters
import ha.nullable
import ha.obj
import la.JsonReader
import la.JsonWriter

object ItemAdapter : Adapter<SubOrderDetailModel.Stacked> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubOrderDetailModel.Stacked {
        var item: SubOrderDetailModel.Item? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // item may be null or absent, so a Stacked can hold no item.
                0 -> item = OrderWithParentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required here; an empty object yields Stacked(null).
        return SubOrderDetailModel.Stacked(
            item,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubOrderDetailModel.Stacked) {
        writer.name("item")
        OrderWithParentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.item)
    }

    private val FIELD_NAMES = listOf(
        "item",
    )
}
