package app.graphql.adapters

import app.graphql.SupportComplaintsQuery.ActiveComplaints
import app.graphql.SupportComplaintsQuery.Node
import app.graphql.SupportComplaintsQuery.PageInfo
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Adapts a paged result of pageInfo plus a nullable list of nullable nodes.
 */
object PageNodesAdapter : Adapter<ActiveComplaints> {
    private val FIELD_NAMES = listOf("pageInfo", "nodes")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ActiveComplaints {
        var pageInfo: PageInfo? = null
        var nodes: List<Node?>? = null

        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> pageInfo = Adapters.c(TypenameValueAdapter, true).fromJson(reader, customScalarAdapters)
                // Nested wrappers let both the list itself and each of its elements be null,
                // matching the List<Node?>? type.
                1 -> nodes = Adapters.b(Adapters.a(Adapters.b(Adapters.c(TypenamedFieldAdapter, true)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // pageInfo is required and fails with a NullPointerException if missing; nodes may stay
        // null.
        return ActiveComplaints(pageInfo = pageInfo!!, nodes = nodes)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ActiveComplaints,
    ) {
        writer.Y("pageInfo")
        Adapters.c(TypenameValueAdapter, true).toJson(writer, customScalarAdapters, value.pageInfo)

        writer.Y("nodes")
        Adapters.b(Adapters.a(Adapters.b(Adapters.c(TypenamedFieldAdapter, true)))).toJson(writer, customScalarAdapters, value.nodes)
    }

    const val VERSION = 8
}
