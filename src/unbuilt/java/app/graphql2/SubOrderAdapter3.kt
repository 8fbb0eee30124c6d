package app.graphql2

import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Wraps a single required subOrder object.
 */
object SubOrderAdapter3 : Adapter<StackedItems.Node> {
    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): StackedItems.Node {
        var subOrder: StackedItems.SubOrder? = null
        while (true) {
            // Any other key, or the end of the object, breaks out of the loop.
            when (reader.selectName(NAMES)) {
                0 -> subOrder = Adapters.obj(SubOrderAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws if the node had no subOrder.
        return StackedItems.Node(subOrder!!)
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: StackedItems.Node
    ) {
        writer.name("subOrder")
        Adapters.obj(SubOrderAdapter).toJson(writer, customScalarAdapters, value.subOrder)
    }

    private val NAMES: List<String> = listOf("subOrder")
}
