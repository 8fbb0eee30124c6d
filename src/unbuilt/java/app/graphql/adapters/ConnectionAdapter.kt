package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CashbackCardsQuery.CreditTransactions
import app.graphql.CashbackCardsQuery.DebitTransactions
import app.graphql.CashbackCardsQuery.Node
import app.graphql.CashbackCardsQuery.Node1
import app.graphql.CashbackCardsQuery.PageInfo
import app.graphql.CashbackCardsQuery.PageInfo1
import java.io.IOException

/**
 * Maps a cashback page of nodes plus the required pageInfo.
 */
object ConnectionAdapter : Adapter<CreditTransactions> {
    private val RESPONSE_FIELDS = listOf(
        "nodes",
        "pageInfo",
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreditTransactions {
        var _nodes: List<Node>? = null
        var _pageInfo: PageInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _nodes = CashbackNodeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> _pageInfo = CashbackPageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CreditTransactions(_nodes, _pageInfo!!)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreditTransactions) {
        writer.name("nodes")
        CashbackNodeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
        writer.name("pageInfo")
        CashbackPageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
}

/**
 * The debit twin of ConnectionAdapter (CashbackCardsQuery's debitTransactions selection).
 */
object ConnectionAdapter2 : Adapter<DebitTransactions> {
    private val RESPONSE_FIELDS = listOf("nodes", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DebitTransactions {
        var _nodes: List<Node1>? = null
        var _pageInfo: PageInfo1? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _nodes = CashbackNodeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    ?.map { Node1(it.id, it.transactionAmount, it.transactionCashback, it.transactionDate, it.transactionName) }
                1 -> _pageInfo = CashbackPageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    .let { PageInfo1(it.hasNextPage, it.endCursor) }
                else -> break
            }
        }
        return DebitTransactions(_nodes, _pageInfo!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DebitTransactions) {
        writer.name("nodes")
        CashbackNodeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters,
            value.nodes?.map { Node(it.id, it.transactionAmount, it.transactionCashback, it.transactionDate, it.transactionName) })
        writer.name("pageInfo")
        CashbackPageInfoAdapter.obj().toJson(writer, customScalarAdapters, PageInfo(value.pageInfo.hasNextPage, value.pageInfo.endCursor))
    }
}

private object CashbackNodeAdapter : Adapter<Node> {
    private val RESPONSE_NAMES = listOf("id", "transactionAmount", "transactionCashback", "transactionDate", "transactionName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        var id: String? = null
        var transactionAmount: Double? = null
        var transactionCashback: Double? = null
        var transactionDate: String? = null
        var transactionName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> transactionAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> transactionCashback = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                3 -> transactionDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> transactionName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Node(id!!, transactionAmount, transactionCashback, transactionDate, transactionName)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("transactionAmount")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.transactionAmount)
        writer.name("transactionCashback")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.transactionCashback)
        writer.name("transactionDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.transactionDate)
        writer.name("transactionName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.transactionName)
    }
}

private object CashbackPageInfoAdapter : Adapter<PageInfo> {
    private val FIELD_NAMES = listOf("hasNextPage", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
        var hasNextPage: Boolean? = null
        var endCursor: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PageInfo(hasNextPage!!, endCursor)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo) {
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
        writer.name("endCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
}
