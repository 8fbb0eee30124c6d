/*
 * Converts an order entry to and from LaasParentModel.Order. The entry has a required orderStatus
 * string and an optional orderDetails object, which is handed to NextActionAdapter2. Fields may
 * arrive in either order, because the loop dispatches on whichever known name selectName returns
 * next.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object OrderStatusAdapter2 : Adapter<LaasParentModel.Order> {
    private val FIELD_NAMES = listOf("orderStatus", "orderDetails")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LaasParentModel.Order {
        var orderStatus: String? = null
        var orderDetails: LaasParentModel.OrderDetails? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> orderStatus = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() opens the nested object for NextActionAdapter2, and nullable() accepts
                // JSON null, so details may be null or absent.
                1 -> orderDetails = NextActionAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing orderStatus makes the !! throw NullPointerException.
        return LaasParentModel.Order(orderStatus!!, orderDetails)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LaasParentModel.Order) {
        writer.name("orderStatus")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderStatus)
        writer.name("orderDetails")
        NextActionAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.orderDetails)
    }
}
