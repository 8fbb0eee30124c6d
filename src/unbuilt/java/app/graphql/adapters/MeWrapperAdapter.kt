package app.graphql.adapters

import app.graphql.CashbackDebitCardTransactionsQuery
import ha.Adapter
import ha.CustomScalarAdapters
import ha.nullable
import ha.obj
import java.io.IOException
import la.JsonReader
import la.JsonWriter

/**
 * Wrapper holding a single optional "me" object.
 */
object MeWrapperAdapter : Adapter<CashbackDebitCardTransactionsQuery.Data2> {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashbackDebitCardTransactionsQuery.Data2 {
        var me: CashbackDebitCardTransactionsQuery.Me? = null

        // Only "me" is matched. Any other result from selectName ends the loop.
        while (true) {
          when (reader.selectName( RESPONSE_NAMES)) {
            0 -> me = DebitCardMeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // me stays null both when the key is missing and when it is JSON null.
        return CashbackDebitCardTransactionsQuery.Data2(
          me
        )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CashbackDebitCardTransactionsQuery.Data2,
    ) {
        writer.name("me")
        // nullable() writes a JSON null when value.me is null.
        DebitCardMeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }

    private val RESPONSE_NAMES: List<String> = listOf("me")
}
