/*
 * Converts SupportComplaintModel.OnSupportOrderComplaint to and from a JSON object with
 * orderComplaintReason and order keys. The reason object is optional and NameAdapter reads it. The
 * order object is required and DetailsFieldsAdapter reads it.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object OrderComplaintAdapter : Adapter<SupportComplaintModel.OnSupportOrderComplaint> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportComplaintModel.OnSupportOrderComplaint {
        var orderComplaintReason: SupportComplaintModel.OrderComplaintReason? = null
        var order: SupportComplaintModel.Order? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Because nullable() wraps obj(), a JSON null reason becomes a Kotlin null without
                // NameAdapter being called.
                0 -> orderComplaintReason = NameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> order = DetailsFieldsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only order is asserted: a missing order key makes the !! throw, while a missing reason
        // passes through as null.
        return SupportComplaintModel.OnSupportOrderComplaint(
            orderComplaintReason,
            order!!,
        )
    }

    /**
     * Writes orderComplaintReason first, as JSON null when it is absent, and then writes order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportComplaintModel.OnSupportOrderComplaint) {
        writer.name("orderComplaintReason")
        NameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.orderComplaintReason)
        writer.name("order")
        DetailsFieldsAdapter.obj().toJson(writer, customScalarAdapters, value.order)
    }

    private val FIELD_NAMES = listOf(
        "orderComplaintReason",
        "order",
    )
}
