/*
 * Converts the me object of CashbackCreditCardTransactionsQuery, whose only field meemCards is
 * handed to CreditTransactionsDataAdapter as a nullable nested object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CashbackCreditCardTransactionsQuery.Me
import app.graphql.CashbackCreditCardTransactionsQuery.MeemCards

object MeemCardsAdapter : Adapter<Me> {

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Me {
		var meemCards: MeemCards? = null
		// With a single response name, index 0 means meemCards and any other result ends the loop.
		// If the field never appears, meemCards stays null.
		while (reader.selectName(responseNames) == 0) meemCards = CreditTransactionsDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
		return Me(
			meemCards = meemCards
		)
	}

	/**
	 * A null meemCards is written as JSON null by the nullable wrapper.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Me) {
		writer.name("meemCards")
		CreditTransactionsDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.meemCards)
	}

	private val responseNames = listOf("meemCards")
}
