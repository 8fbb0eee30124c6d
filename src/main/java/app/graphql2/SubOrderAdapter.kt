/*
 * Maps SubOrderDetailModel.Node to JSON through its one required subOrder object, which
 * StatusDetailsAdapter2 handles.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
object SubOrderAdapter : Adapter<SubOrderDetailModel.Node> {
    private val FIELD_NAMES = listOf("subOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubOrderDetailModel.Node {
        var subOrder: SubOrderDetailModel.SubOrder? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Wrapped with obj() but not nullable(), unlike the optional objects read by the
                // other adapters.
                0 -> subOrder = StatusDetailsAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If subOrder never appeared, the local is still null and !! throws, so a node is never
        // built without one.
        return SubOrderDetailModel.Node(subOrder = subOrder!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubOrderDetailModel.Node) {
        writer.name("subOrder")
        StatusDetailsAdapter2.obj().toJson(writer, customScalarAdapters, value.subOrder)
    }
}
