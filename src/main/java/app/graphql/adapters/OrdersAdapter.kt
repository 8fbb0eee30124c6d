/*
 * Reads and writes the support object of GetSupportOrdersQuery, whose only selected field is
 * orders. fromJson stores that field as it arrives and builds Support after the loop ends, and
 * toJson writes just the one pair into an object its caller opens.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.GetSupportOrdersQuery.Orders
import app.graphql.GetSupportOrdersQuery.Support

/**
 * Maps the "orders" response field to Support, with PageInfoOrderAdapter reading and writing the nested
 * object.
 */
object OrdersAdapter : Adapter<Support> {
    /**
     * Index 0 here is the orders branch in fromJson.
     */
    private val RESPONSE_NAMES = listOf("orders")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Support {
        var _orders: Orders? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() wraps PageInfoOrderAdapter so the braces of the nested orders object are
                // consumed around its fields.
                0 -> _orders = PageInfoOrderAdapter.obj().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // If orders is absent, the !! throws NullPointerException.
        return Support(
            orders = _orders!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Support) {
        writer.name("orders")
        PageInfoOrderAdapter.obj().toJson(writer, customScalarAdapters, value.orders)
    }
}
