/*
 * Maps one cart item of the courier assignment view between JSON and its model. It has three
 * optional fields: addons and itemName as strings and quantity as an Int. Each key that is read
 * fills its own local, and toJson writes the same three keys in list order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ViewCourierAssignmentMutation

object CartItemAdapter3 : Adapter<ViewCourierAssignmentMutation.Item> {
    /**
     * The selectName indexes follow this order: addons is 0, itemName 1 and quantity 2, matching
     * the when branches.
     */
    private val RESPONSE_NAMES = listOf("addons", "itemName", "quantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewCourierAssignmentMutation.Item {
        var addons: String? = null
        var itemName: String? = null
        var quantity: Int? = null
        // Keys are read in whatever order the JSON has them, and a repeated key overwrites the
        // earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> addons = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> itemName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Keys missing from the JSON leave their locals null, so an empty object {} gives
        // Item(null, null, null).
        return ViewCourierAssignmentMutation.Item(
                addons,
                itemName,
                quantity)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewCourierAssignmentMutation.Item) {
        writer.name("addons")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.addons)
        writer.name("itemName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemName)
        writer.name("quantity")
        // All three keys are always written, with null values as JSON null.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)    }
}
