/*
 * Converts a GetSupportOrdersQuery.ActiveOrder between JSON and its model. id and createdAt are
 * scalars, support is a required nested object and details is an optional one. fromJson collects
 * the four fields by their position in RESPONSE_FIELDS, and toJson writes them back in that same
 * order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetSupportOrdersQuery

object SupportTicketAdapter : Adapter<GetSupportOrdersQuery.ActiveOrder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSupportOrdersQuery.ActiveOrder {
        var id: String? = null
        // This is typed Any because createdAt is read with AnyAdapter rather than a dedicated
        // scalar adapter; it is still required by the !! below.
        var createdAt: Any? = null
        var support: GetSupportOrdersQuery.SupportInfo? = null
        var details: GetSupportOrdersQuery.Details? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                // support is wrapped only in obj() and is asserted with !!, so if it never
                // appears, construction throws.
                2 -> support = StatusWrapperAdapter.obj().fromJson(reader, customScalarAdapters)
                // details is wrapped in nullable(), so a JSON null or a missing field leaves it
                // null, and the model accepts that.
                3 -> details = ShopBillAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetSupportOrdersQuery.ActiveOrder(
            id = id!!,
            createdAt = createdAt!!,
            support = support!!,
            details = details
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSupportOrdersQuery.ActiveOrder) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("createdAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("support")
        StatusWrapperAdapter.obj().toJson(writer, customScalarAdapters, value.support)
        writer.name("details")
        ShopBillAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.details)
    }

    private val RESPONSE_FIELDS = listOf("id", "createdAt", "support", "details")
}
