/*
 * Maps HelpActionQuery.Order, whose single orderDetails field is an optional nested object, to and
 * from JSON. The nested object is parsed and written by HelpActionAdapter through obj() and
 * nullable(), which take care of the object braces and the null case.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.HelpActionQuery

object OrderDetailsAdapter3: Adapter<HelpActionQuery.Order> {
    private val RESPONSE_NAMES = listOf("orderDetails")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): HelpActionQuery.Order {
        var orderDetails: HelpActionQuery.OrderDetails? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null gives a null orderDetails, and an absent field also leaves the
                // initial null. Both cases yield Order(orderDetails = null) without an exception.
                0 -> orderDetails = HelpActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        
        return HelpActionQuery.Order(
            orderDetails = orderDetails
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HelpActionQuery.Order
    ) {
        writer.name("orderDetails")
        // The wrapper chain matches fromJson, so a null orderDetails is written as JSON null
        // rather than omitted.
        HelpActionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.orderDetails)
    }

}
