/*
 * Reads and writes the top-level data object of the cashback debit card transactions query, which
 * holds one optional me field. The nested object goes to MeemCardsAdapter2, wrapped in obj() for
 * its braces and in nullable() for a JSON null. So both {"me": null} and {} give Data(null).
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CashbackDebitCardTransactionsQuery
import java.io.IOException

object MeWrapperAdapter : Adapter<CashbackDebitCardTransactionsQuery.Data> {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashbackDebitCardTransactionsQuery.Data {
        var me: CashbackDebitCardTransactionsQuery.Me? = null

        while (true) {
          when (reader.selectName( RESPONSE_NAMES)) {
            0 -> me = MeemCardsAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return CashbackDebitCardTransactionsQuery.Data(
          me
        )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CashbackDebitCardTransactionsQuery.Data,
    ) {
        writer.name("me")
        MeemCardsAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }

    /**
     * With a single entry, selectName yields 0 for me, and any other result ends the loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf("me")
}
