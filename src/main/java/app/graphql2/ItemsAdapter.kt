/*
 * Converts SubOrderDetailModel.Stacked1 to and from a JSON object with one required items key,
 * which NodesAdapter4 reads as a nested object.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
object ItemsAdapter : Adapter<SubOrderDetailModel.Stacked1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubOrderDetailModel.Stacked1 {
        var items: SubOrderDetailModel.Items? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> items = NodesAdapter4.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the item in ItemAdapter, items is required: a missing key leaves it null and the
        // !! throws.
        return SubOrderDetailModel.Stacked1(
            items!!,
        )
    }

    /**
     * Writes the items key followed by the nested object that NodesAdapter4 produces through
     * obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubOrderDetailModel.Stacked1) {
        writer.name("items")
        NodesAdapter4.obj().toJson(writer, customScalarAdapters, value.items)
    }

    private val FIELD_NAMES = listOf(
        "items",
    )
}
