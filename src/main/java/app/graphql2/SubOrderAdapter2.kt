/*
 * Converts LaasParentModel.Node, pairing a node id with its subOrder object. TicketAdapter reads
 * and writes the subOrder inside obj(), so this adapter handles only the two outer field names.
 * Both fields are required, and they may arrive in either order because each is matched by its
 * index in the names list.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
object SubOrderAdapter2 : Adapter<LaasParentModel.Node> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "subOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LaasParentModel.Node {
        var id: String? = null
        var subOrder: LaasParentModel.SubOrder? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> subOrder = TicketAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If either key never appears, its !! throws, so every Node built here has both an id and
        // a subOrder.
        return LaasParentModel.Node(
                id = id!!,
                subOrder = subOrder!!
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LaasParentModel.Node
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("subOrder")
        TicketAdapter.obj().toJson(writer, customScalarAdapters, value.subOrder)
    }
}
