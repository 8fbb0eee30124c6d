package app.graphql.adapters

import app.graphql.CashbackDebitCardTransactionsQuery

/**
 * Me holds an optional meemCards object.
 */
object MeemCardsAdapter2 : Adapter<CashbackDebitCardTransactionsQuery.Me> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashbackDebitCardTransactionsQuery.Me {
      var meemCards: CashbackDebitCardTransactionsQuery.MeemCards? = null

      while (true) {
        when (reader.selectName(NAMES)) {
          // nullable() lets a JSON null through as Kotlin null; non-null objects go to
          // DebitTransactionsAdapter.
          0 -> meemCards = Adapters.nullable(Adapters.obj(DebitTransactionsAdapter)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing or null meemCards both leave Me.meemCards null.
      return CashbackDebitCardTransactionsQuery.Me(
        meemCards = meemCards
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CashbackDebitCardTransactionsQuery.Me) {
      writer.name("meemCards")
      Adapters.nullable(Adapters.obj(DebitTransactionsAdapter)).toJson(writer, customScalarAdapters, value.meemCards)
    }

    private val NAMES: List<String> = listOf("meemCards")
  }
