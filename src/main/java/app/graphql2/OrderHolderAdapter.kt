/*
 * Converts between LaasParentModel.Labels and a JSON object holding one optional order field,
 * whose content is handed to OrderStatusAdapter2.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object OrderHolderAdapter : Adapter<LaasParentModel.Labels> {

    private val RESPONSE_NAMES = listOf(
            "order"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LaasParentModel.Labels {
        // This local is named orderHolder but is stored in the model's order field; it stays null
        // when the key is absent.
        var orderHolder: LaasParentModel.Order? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() accepts JSON null for the order, and obj() handles the braces of the
                // nested object around OrderStatusAdapter2.
                0 -> orderHolder = OrderStatusAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return LaasParentModel.Labels(
                order = orderHolder
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LaasParentModel.Labels) {
        writer.name("order")
        OrderStatusAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.order)
    }
}
