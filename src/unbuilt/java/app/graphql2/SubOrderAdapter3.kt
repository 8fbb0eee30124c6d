package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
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
                0 -> subOrder = DetailsAdapter2.obj().fromJson(reader, customScalarAdapters)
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
        DetailsAdapter2.obj().toJson(writer, customScalarAdapters, value.subOrder)
    }

    private val NAMES: List<String> = listOf("subOrder")
}
