/*
 * Converts the OrderStatusLabels of the courier status query: two required strings, orderStatus
 * and statusTime, both kept as raw strings with no parsing of the time value.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CourierStatusQuery

object OrderStatusAdapter : Adapter<CourierStatusQuery.OrderStatusLabels> {
    private val FIELD_NAMES = listOf("orderStatus", "statusTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourierStatusQuery.OrderStatusLabels {
        var orderStatus: String? = null
        var statusTime: String? = null

        // The label makes the break leave the while loop itself, not just the when, and gives the
        // same exit the other adapters take.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> orderStatus = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> statusTime = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

            // Either key missing leaves a null that the !! turns into a thrown
            // NullPointerException.
            return CourierStatusQuery.OrderStatusLabels(
                orderStatus = orderStatus!!,
                statusTime = statusTime!!
            )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourierStatusQuery.OrderStatusLabels
    ) {
        // Keys are written under the same names that fromJson matches, so the output reads back.
        writer.name("orderStatus")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderStatus)

        writer.name("statusTime")
        StringAdapter.toJson(writer, customScalarAdapters, value.statusTime)
    }
}
