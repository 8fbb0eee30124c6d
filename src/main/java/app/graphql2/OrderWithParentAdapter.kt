/*
 * Maps an object with an id and a parentOrder to SubOrderDetailModel.Item and back, passing the
 * parent object to DetailsAdapter.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
object OrderWithParentAdapter: Adapter<SubOrderDetailModel.Item> {
    private val RESPONSE_NAMES = listOf("id", "parentOrder")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubOrderDetailModel.Item {
        // Both fields are required: a missing key leaves its local null, and the !! in the final
        // branch then throws instead of returning a partial item.
        var id : String ?= null; var parentOrder: SubOrderDetailModel.ParentOrder? = null
        do when (reader.selectName(RESPONSE_NAMES)) { 0 -> { id = StringAdapter.fromJson(reader, customScalarAdapters)
        }
            1 -> { parentOrder = DetailsAdapter.obj().fromJson(reader, customScalarAdapters)
            }
            else -> return SubOrderDetailModel.Item(id = id!!, parentOrder = parentOrder!!)
        } while (true)
    }
    /**
     * Writes id before parentOrder. The enclosing braces come from whatever wraps this adapter,
     * such as obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubOrderDetailModel.Item) {
        writer.name("id"); StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("parentOrder"); DetailsAdapter.obj().toJson(writer, customScalarAdapters, value.parentOrder)
    }
}
