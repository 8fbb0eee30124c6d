/*
 * Converts the ActiveComplaints connection of SupportComplaintsQuery between JSON and its model: a
 * required pageInfo object and an optional list of nodes, each read by its own adapter. Both
 * nested adapters are wrapped with obj(true), which buffers the nested object before handing it to
 * the inner adapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.SupportComplaintsQuery.ActiveComplaints
import app.graphql.SupportComplaintsQuery.NodeWithTypeName
import app.graphql.SupportComplaintsQuery.PageInfo

object PageNodesAdapter : Adapter<ActiveComplaints> {
    private val FIELD_NAMES = listOf("pageInfo", "nodes")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ActiveComplaints {
        var pageInfo: PageInfo? = null
        var nodes: List<NodeWithTypeName?>? = null

        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> pageInfo = TypenameValueAdapter.obj(true).fromJson(reader, customScalarAdapters)
                // Both the list and each node in it may be null, so [null, {...}] and a plain JSON
                // null both parse.
                1 -> nodes = TypenamedFieldAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // pageInfo is forced with !!, so a response without it throws, while a missing nodes key
        // just leaves nodes null.
        return ActiveComplaints(pageInfo = pageInfo!!, nodes = nodes)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ActiveComplaints,
    ) {
        writer.name("pageInfo")
        TypenameValueAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)

        writer.name("nodes")
        TypenamedFieldAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }

    const val VERSION = 8
}
