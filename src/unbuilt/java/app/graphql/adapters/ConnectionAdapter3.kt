package app.graphql.adapters

import app.graphql.CashbackCreditCardTransactionsQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import java.io.IOException
import la.JsonReader
import la.JsonWriter

/**
 * A paged list made of nullable nodes plus a required pageInfo.
 */
object ConnectionAdapter3 : Adapter<CashbackCreditCardTransactionsQuery.CreditTransactions> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashbackCreditCardTransactionsQuery.CreditTransactions {
        var nodes: List<CashbackCreditCardTransactionsQuery.Node?>? = null
        var pageInfo: CashbackCreditCardTransactionsQuery.PageInfo3? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // list of object
                0 -> nodes = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NodeAdapter2)))).fromJson(reader, customScalarAdapters)
                1 -> {
                    // object
                    pageInfo = Adapters.obj(PageInfoAdapter2).fromJson(reader, customScalarAdapters)
                }
                else -> {
                    // nodes stays null if the key is absent, but a missing pageInfo throws.
                    return CashbackCreditCardTransactionsQuery.CreditTransactions(
                        nodes = nodes,
                        pageInfo = pageInfo!!)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CashbackCreditCardTransactionsQuery.CreditTransactions) {
        writer.name("nodes")
        // list of object
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NodeAdapter2)))).toJson(writer, customScalarAdapters, value.nodes)
        writer.name("pageInfo")
        // object
        Adapters.obj(PageInfoAdapter2).toJson(writer, customScalarAdapters, value.pageInfo)
    }

    private val RESPONSE_NAMES = listOf("nodes", "pageInfo")
}
