/*
 * Converts the Rating block of the van details query. It holds a nullable pendingRatingsCount and
 * three nullable nested rating objects, each delegated through obj().nullable() to its own
 * adapter: ActorCountsAdapter, CountByRoleAdapter or CountByRoleSummaryAdapter. No field is forced
 * with !!, so any of the four keys may be absent or null. fromJson and toJson must use the same
 * adapter for each key.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CaltaVanDetailsQuery.BuyerRatings
import app.graphql.CaltaVanDetailsQuery.CourierRatings
import app.graphql.CaltaVanDetailsQuery.Rating
import app.graphql.CaltaVanDetailsQuery.StoreRatings

object RatingsAdapter : Adapter<Rating> {
    /**
     * Index 0 is the count, and indices 1 to 3 select the nested adapters in the order buyer,
     * courier, store.
     */
    private val FIELD_NAMES =
        listOf("pendingRatingsCount", "buyerReceivedRatings", "courierReceivedRatings", "storeReceivedRatings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Rating {
        var pendingRatingsCount: Int? = null
        var buyerReceivedRatings: BuyerRatings? = null
        var courierReceivedRatings: CourierRatings? = null
        var storeReceivedRatings: StoreRatings? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // NullableIntAdapter gives null for a JSON null rather than 0.
                0 -> pendingRatingsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // obj() opens and closes the nested object around the delegate, and nullable()
                // outside it lets the whole object be null.
                1 -> buyerReceivedRatings = ActorCountsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> courierReceivedRatings = CountByRoleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> storeReceivedRatings = CountByRoleSummaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Missing keys stay null here; for example, {"pendingRatingsCount": 2} yields Rating(2,
        // null, null, null).
        return Rating(
            pendingRatingsCount = pendingRatingsCount,
            buyerReceivedRatings = buyerReceivedRatings,
            courierReceivedRatings = courierReceivedRatings,
            storeReceivedRatings = storeReceivedRatings
        )
    }

    /**
     * All four keys are always written, with explicit nulls for empty fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Rating) {
        writer.name("pendingRatingsCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.pendingRatingsCount)

        writer.name("buyerReceivedRatings")
        ActorCountsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.buyerReceivedRatings)

        writer.name("courierReceivedRatings")
        CountByRoleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.courierReceivedRatings)

        writer.name("storeReceivedRatings")
        CountByRoleSummaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.storeReceivedRatings)
    }
}
