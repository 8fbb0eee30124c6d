/*
 * Converts SubOrderDetailModel.Stacked to and from a JSON object with a single item key, whose
 * nested object is handed to OrderWithParentAdapter.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object ItemAdapter : Adapter<SubOrderDetailModel.Stacked> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubOrderDetailModel.Stacked {
        var item: SubOrderDetailModel.Item? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // nullable() lets item be JSON null, and obj() enters and leaves the nested object
                // around OrderWithParentAdapter.
                0 -> item = OrderWithParentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here, so a missing or null item key gives a Stacked with a null item.
        return SubOrderDetailModel.Stacked(
            item,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubOrderDetailModel.Stacked) {
        writer.name("item")
        OrderWithParentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.item)
    }

    private val FIELD_NAMES = listOf(
        "item",
    )
}
