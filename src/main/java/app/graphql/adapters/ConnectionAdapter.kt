package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CashbackCardsQuery.Connection
import app.graphql.CashbackCardsQuery.Node
import app.graphql.CashbackCardsQuery.PageInfo

/**
 * Maps a cashback page of nodes plus the required pageInfo.
 */
object ConnectionAdapter : Adapter<Connection> {

    private val RESPONSE_FIELDS = listOf(
        "nodes",
        "pageInfo",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Connection {
        var _nodes: List<Node?>? = null
        var _pageInfo: PageInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // nodes uses nullable() twice: the list may be null and each node may be null, so
                // [null, {...}] parses.
                0 ->
                    _nodes =
                        TransactionAdapter3.obj().nullable().list().nullable()
                            .fromJson(reader, customScalarAdapters)
                1 -> _pageInfo = PageInfoAdapter4.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // pageInfo is asserted non-null and throws if missing, while nodes may stay null.
        return Connection(_nodes, _pageInfo!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Connection) {
        writer.name("nodes")
        TransactionAdapter3.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.nodes)
        writer.name("pageInfo")
        // The model property page_info is written under the JSON key pageInfo.
        PageInfoAdapter4.obj().toJson(writer, customScalarAdapters, value.page_info)
    }
}
