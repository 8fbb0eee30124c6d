/*
 * Maps the courier summary shown on a buyer's order between JSON and
 * BuyerOrderDetailQuery.CourierSummary. id, fullName, averageRating and totalOrdersDelivered are
 * required, and profilePic alone may be null or absent. Fields are collected in any order, and the
 * summary is built once the reader has no more listed keys.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

object UserProfileAdapter4 : Adapter<BuyerOrderDetailQuery.CourierSummary> {
    /**
     * Branch indices in fromJson follow this list's order, so a reordered key must have its branch
     * renumbered to match.
     */
    private val RESPONSE_KEYS = listOf("id", "fullName", "profilePic", "averageRating", "totalOrdersDelivered")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.CourierSummary {
        var id: String? = null
        var fullName: String? = null
        var profilePic: String? = null
        var averageRating: Double? = null
        var totalOrdersDelivered: Int? = null
        // Required fields are unwrapped with !! in the final branch, so any missing one throws.
        // profilePic is passed through as read, so a missing picture gives null.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> fullName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // averageRating and totalOrdersDelivered are read with the non-null Double and Int
                // adapters, so neither is expected to arrive as JSON null.
                3 -> averageRating = DoubleAdapter.fromJson(reader, customScalarAdapters)
                4 -> totalOrdersDelivered = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> return BuyerOrderDetailQuery.CourierSummary(id!!, fullName!!, profilePic, averageRating!!, totalOrdersDelivered!!)
            }
        }
    }

    /**
     * Writes the five pairs in RESPONSE_KEYS order, and only profilePic may come out as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.CourierSummary) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("fullName")
        StringAdapter.toJson(writer, customScalarAdapters, value.fullName)
        writer.name("profilePic")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
        writer.name("averageRating")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.averageRating)
        writer.name("totalOrdersDelivered")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalOrdersDelivered)
    }
}
