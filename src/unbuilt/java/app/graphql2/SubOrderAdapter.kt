package app.graphql2

import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object SubOrderAdapter : Adapter<SubOrderDetailModel.Node> {
    private val FIELD_NAMES = listOf("subOrder")

    /**
     * The nested "subOrder" object is read through StatusDetailsAdapter2; if the key never
     * appears, the !! throws rather than returning a Node without a subOrder.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubOrderDetailModel.Node {
        var subOrder: SubOrderDetailModel.SubOrder? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> subOrder = Adapters.obj(StatusDetailsAdapter2).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SubOrderDetailModel.Node(subOrder = subOrder!!)
    }

    /**
     * Writes the same single key that fromJson expects, so the output reads back through this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubOrderDetailModel.Node) {
        writer.name("subOrder")
        Adapters.obj(StatusDetailsAdapter2).toJson(writer, customScalarAdapters, value.subOrder)
    }
}
