/*
 * Maps CaltaVanDetailsQuery.StoreRatings to and from JSON using the same two nullable integer
 * fields as CountByRoleAdapter, byBuyer and byCourier; only the target type differs.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

object CountByRoleSummaryAdapter : Adapter<CaltaVanDetailsQuery.StoreRatings> {
    
    /**
     * selectName returns 0 for byBuyer and 1 for byCourier, and the when branches below depend on
     * this order.
     */
    private val RESPONSE_NAMES = listOf("byBuyer", "byCourier")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.StoreRatings {
        var byBuyer: Int? = null
        var byCourier: Int? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> byBuyer = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> byCourier = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Neither field is required. If the JSON object holds neither key, the loop ends at once
        // and both counts come back null.
        return CaltaVanDetailsQuery.StoreRatings(
            byBuyer = byBuyer,
            byCourier = byCourier
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.StoreRatings) {
        writer.name("byBuyer")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.byBuyer)

        writer.name("byCourier")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.byCourier)
    }
}
