/*
 * Converts a cart order item of CaltaVanDetailsQuery between JSON and OrderItem2; addons, itemName
 * and quantity are all optional. fromJson fills local slots by key index and builds the item once
 * the loop stops. toJson writes the three keys back in the same order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

object CartItemAdapter2 : Adapter<CaltaVanDetailsQuery.OrderItem2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.OrderItem2 {
        var addons: String? = null
        var itemName: String? = null
        var quantity: Int? = null

        while (true) {
            // Indices 0, 1 and 2 follow RESPONSE_NAMES. A key that never appears leaves its slot
            // null, which the nullable adapters and the constructor both accept.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> addons = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> itemName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CaltaVanDetailsQuery.OrderItem2(
            addons = addons,
            itemName = itemName,
            quantity = quantity
        )
    }

    /**
     * Every key is written even when its value is null, so a null itemName comes out as
     * "itemName": null rather than being dropped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.OrderItem2) {
        writer.name("addons")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.addons)
        writer.name("itemName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemName)
        writer.name("quantity")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    }

    /**
     * The when branches in fromJson rely on these positions, so inserting a name here shifts every
     * later index.
     */
    private val RESPONSE_NAMES = listOf("addons", "itemName", "quantity")
}
