package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

/**
 * Both counts are nullable ints, so a missing key or an explicit null gives null rather than zero.
 */
object ActorCountsAdapter : Adapter<CaltaVanDetailsQuery.BuyerRatings> {
    private val RESPONSE_NAMES = listOf("byBuyer", "byCourier")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CaltaVanDetailsQuery.BuyerRatings {
        var byBuyer: Int? = null
        var byCourier: Int? = null

        // Any field not in RESPONSE_NAMES ends the loop, after which the object is built from
        // whatever was read so far.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> byBuyer = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> byCourier = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return CaltaVanDetailsQuery.BuyerRatings(
            byBuyer = byBuyer,
            byCourier = byCourier,
        )
    }

    /**
     * Null counts are written as JSON null, so a read followed by a write keeps null and zero
     * apart.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CaltaVanDetailsQuery.BuyerRatings,
    ) {
        writer.name("byBuyer")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.byBuyer)

        writer.name("byCourier")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.byCourier)
    }
}
