package app.graphql.adapters

import app.graphql.CashbackCreditCardTransactionsQuery.Me
import app.graphql.CashbackCreditCardTransactionsQuery.MeemCards
import ha.Adapter3
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object MeemCardsAdapter : Adapter3<Me> {

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Me {
		var meemCards: MeemCards? = null
		// With one response name, any name other than "meemCards" ends the loop; a repeated key
		// overwrites the earlier value.
		while (reader.selectName(responseNames) == 0) meemCards = Adapters.nullable(Adapters.obj(CreditTransactionsDataAdapter)).fromJson(reader, customScalarAdapters)
		// A missing or null meemCards gives a Me whose meemCards is null.
		return Me(
			meemCards = meemCards
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Me) {
		writer.name("meemCards")
		Adapters.nullable(Adapters.obj(CreditTransactionsDataAdapter)).toJson(writer, customScalarAdapters, value.meemCards)
	}

	private val responseNames = listOf("meemCards")
}
