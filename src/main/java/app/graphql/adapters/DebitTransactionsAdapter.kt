/*
 * Wraps the single debitTransactions field of MeemCards and hands the nested object to
 * ConnectionAdapter4. obj() supplies the object braces around that adapter, and nullable() lets
 * the field be JSON null. A missing or null debitTransactions therefore yields null rather than an
 * error.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CashbackDebitCardTransactionsQuery.DebitTransactions
import app.graphql.CashbackDebitCardTransactionsQuery.MeemCards

internal object DebitTransactionsAdapter : Adapter<MeemCards> {
    private val FIELD_NAMES = listOf("debitTransactions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeemCards {
        var debitTransactions: DebitTransactions? = null

        // The labeled break ends the while loop as soon as selectName returns anything but 0, the
        // only listed index.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> debitTransactions = ConnectionAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return MeemCards(
            debitTransactions = debitTransactions,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeemCards) {
        // The name is written even when the value is null, and the nullable wrapper then emits
        // JSON null.
        writer.name("debitTransactions")
        ConnectionAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.debitTransactions)
    }
}
