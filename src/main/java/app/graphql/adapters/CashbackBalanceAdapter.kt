/*
 * Reads and writes the single totalCashbackBalance number of the user-details cards block as
 * GetUserDetailsQuery.MeemCards.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.prilaria.GetUserDetailsQuery

object CashbackBalanceAdapter : Adapter<GetUserDetailsQuery.MeemCards> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserDetailsQuery.MeemCards {
        var _totalCashbackBalance: Double? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _totalCashbackBalance = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the key never appears, the variable stays null and !! throws. A response without
        // totalCashbackBalance therefore fails here and is not given a default of 0.
        return GetUserDetailsQuery.MeemCards(
                totalCashbackBalance = _totalCashbackBalance!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserDetailsQuery.MeemCards) {
        writer.name("totalCashbackBalance")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.totalCashbackBalance)
    }

    /**
     * The single entry maps to branch 0 in fromJson. When selectName finds no further listed key,
     * it returns a value that hits else and ends the loop.
     */
    private val RESPONSE_NAMES = listOf("totalCashbackBalance")
}
