package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CashbackCreditCardTransactionsQuery
import java.io.IOException

/**
 * A paged list made of nullable nodes plus a required pageInfo.
 */
object ConnectionAdapter3 : Adapter<CashbackCreditCardTransactionsQuery.CreditTransactions> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashbackCreditCardTransactionsQuery.CreditTransactions {
        var nodes: List<CashbackCreditCardTransactionsQuery.Node>? = null
        var pageInfo: CashbackCreditCardTransactionsQuery.PageInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // list of object
                0 -> nodes = TransactionAdapter3.obj().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> {
                    // object
                    pageInfo = PageInfoAdapter5.obj().fromJson(reader, customScalarAdapters)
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
        TransactionAdapter3.obj().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
        writer.name("pageInfo")
        // object
        PageInfoAdapter5.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }

    private val RESPONSE_NAMES = listOf("nodes", "pageInfo")
}
