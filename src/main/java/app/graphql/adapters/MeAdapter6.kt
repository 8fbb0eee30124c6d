/*
 * Reads and writes the top-level data of the cashback credit card transactions query. Its single
 * nullable field, me, is handed to MeemCardsAdapter as a JSON object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CashbackCreditCardTransactionsQuery
import app.graphql.adapters.MeemCardsAdapter

object MeAdapter6 : Adapter<CashbackCreditCardTransactionsQuery.Data> {
    /**
     * Only "me" is recognized, and any other selectName result stops the loop.
     */
    private val RESPONSE_NAMES = listOf("me")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashbackCreditCardTransactionsQuery.Data {
        var me: CashbackCreditCardTransactionsQuery.Me? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() checks for JSON null first, and obj() then opens and closes the
                // object around MeemCardsAdapter.
                0 -> me = MeemCardsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "me" key leaves the field null.
        return CashbackCreditCardTransactionsQuery.Data(
                me)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CashbackCreditCardTransactionsQuery.Data) {
        writer.name("me")
        // Writes the same key with the same wrapping as fromJson.
        MeemCardsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.me)    }
}
