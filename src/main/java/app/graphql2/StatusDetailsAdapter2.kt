/*
 * Converts a sub-order JSON object with id, status and optional details into
 * SubOrderDetailModel.SubOrder and back. The status value goes through RefundMethodAdapter, whose
 * result is stored as OrderStatus2. The details value goes through DropoffWrapperAdapter, wrapped
 * by obj() and nullable(). Both directions use the key order in RESPONSE_NAMES, and neither opens
 * the outer object itself.
 */
package app.graphql2




import app.graphql.adapter.RefundMethodAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.input.OrderStatus2

object StatusDetailsAdapter2 : Adapter<SubOrderDetailModel.SubOrder> {
    /**
     * Indexes 0 for id, 1 for status and 2 for details must stay aligned with the when branches in
     * fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "status", "details")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubOrderDetailModel.SubOrder {
        var id: String? = null
        var status: OrderStatus2? = null
        var details: SubOrderDetailModel.Details2? = null

        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // Status is parsed by the OrderStatus2 adapter, so values it does not handle are its
                // concern, not this loop's.
                1 -> status = RefundMethodAdapter.fromJson(reader, customScalarAdapters)
                2 -> details = DropoffWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // id and status are required and throw NullPointerException through !! when absent;
        // details may be null.
        return SubOrderDetailModel.SubOrder(
                id = id!!,
                status = status!!,
                details = details
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubOrderDetailModel.SubOrder) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("status")
        // Writing uses the same RefundMethodAdapter as reading, so a status read here is written
        // back under the same key.
        RefundMethodAdapter.toJson(writer, customScalarAdapters, value.status)

        writer.name("details")
        DropoffWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.details)
    }
}
