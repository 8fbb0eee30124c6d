/*
 * Reads and writes SubOrderDetailModel.ScreenLabels as an object with a required orderStatus
 * string and an optional orderDetails object parsed by NextActionAdapter. It has the same
 * structure as OrderStatusAdapter2 but targets a different model and nested adapter, so a change
 * to one does not carry over to the other.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object OrderStatusDetailsAdapter : Adapter<SubOrderDetailModel.ScreenLabels> {
    private val FIELD_NAMES = listOf("orderStatus", "orderDetails")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubOrderDetailModel.ScreenLabels {
        var orderStatus: String? = null
        var orderDetails: SubOrderDetailModel.OrderDetails? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> orderStatus = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> orderDetails = NextActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // orderDetails stays null when it is absent or null, while an absent orderStatus makes the
        // !! throw NullPointerException.
        return SubOrderDetailModel.ScreenLabels(orderStatus!!, orderDetails)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubOrderDetailModel.ScreenLabels) {
        writer.name("orderStatus")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderStatus)
        writer.name("orderDetails")
        NextActionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.orderDetails)
    }
}
