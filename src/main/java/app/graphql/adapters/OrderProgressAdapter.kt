/*
 * Maps the OrderPlacement object of BuyerOrderDetailQuery, which holds six optional strings:
 * status, title, description, and three images named for pending, in-progress and completed
 * states. fromJson collects whichever keys arrive and builds the object without checking that any
 * are present. toJson writes all six keys back in list order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery.OrderPlacement

object OrderProgressAdapter : Adapter<OrderPlacement> {
    /**
     * The indices here drive the when below, from 0 for status through 5 for imgCompleted, so
     * adding or reordering a name means renumbering the branches.
     */
    private val FIELD_NAMES =
        listOf(
            "status",
            "title",
            "description",
            "imgPending",
            "imgInProgress",
            "imgCompleted",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OrderPlacement {
        var status: String? = null
        var title: String? = null
        var description: String? = null
        var imgPending: String? = null
        var imgInProgress: String? = null
        var imgCompleted: String? = null
        // Any subset of the keys is accepted; {"title":"Placed","imgPending":"p.png"} yields
        // indices 1 and 3 and leaves the other four fields null.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> imgPending = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> imgInProgress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> imgCompleted = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field is passed through as it was read, so a missing key and a JSON null end up
        // the same.
        return OrderPlacement(
            status = status,
            title = title,
            description = description,
            imgPending = imgPending,
            imgInProgress = imgInProgress,
            imgCompleted = imgCompleted,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OrderPlacement,
    ) {
        // All six keys are written even when their values are null, which gives output with a
        // fixed set of six keys.
        writer.name("status")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("imgPending")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imgPending)
        writer.name("imgInProgress")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imgInProgress)
        writer.name("imgCompleted")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imgCompleted)
    }
}
