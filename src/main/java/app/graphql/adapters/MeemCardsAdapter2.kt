/*
 * Converts the Me object of CashbackDebitCardTransactionsQuery between JSON and its Kotlin type.
 * The object carries one optional meemCards object, which DebitTransactionsAdapter parses. This
 * adapter only selects the field and leaves the nested object's fields to that adapter.
 */
package app.graphql.adapters





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CashbackDebitCardTransactionsQuery

object MeemCardsAdapter2 : Adapter<CashbackDebitCardTransactionsQuery.Me> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashbackDebitCardTransactionsQuery.Me {
      var meemCards: CashbackDebitCardTransactionsQuery.MeemCards? = null

      while (true) {
        when (reader.selectName(NAMES)) {
          // The nullable() wrapper accepts a JSON null for meemCards, and a missing key also
          // leaves the local null.
          0 -> meemCards = DebitTransactionsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There is no !!, so the Me object is built even when meemCards is null.
      return CashbackDebitCardTransactionsQuery.Me(
        meemCards = meemCards
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CashbackDebitCardTransactionsQuery.Me) {
      writer.name("meemCards")
      DebitTransactionsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.meemCards)
    }

    private val NAMES: List<String> = listOf("meemCards")
  }
