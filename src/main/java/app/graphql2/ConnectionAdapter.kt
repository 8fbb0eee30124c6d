/*
 * Reads and writes the paged items object of LaasParentModel, which is a required totalCount plus
 * a nodes array. Keys may come in any order, and once no listed key remains the collected values
 * form the model.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object ConnectionAdapter: Adapter<LaasParentModel.Items> {
    private val RESPONSE_NAMES = listOf("totalCount", "nodes")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LaasParentModel.Items {
        var totalCount : Int ?= null; var nodes: List<LaasParentModel.Node?>? = null
        // totalCount must be present, or totalCount!! throws when the object ends.
        do when (reader.selectName(RESPONSE_NAMES)) { 0 -> { totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        }
            // The adapter chain reads from the inside out: each node object may be null, and the
            // whole array may be null or absent, so an array like [node, null] is kept as it is.
            1 -> { nodes = SubOrderAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
            }
            else -> return LaasParentModel.Items(totalCount = totalCount!!, nodes = nodes)
        } while (true)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LaasParentModel.Items) {
        writer.name("totalCount"); IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        writer.name("nodes"); SubOrderAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
}
