/*
 * Converts a JSON object with "labels" and "items" into StackedItems.Stacked and back, handing
 * each field to another adapter wrapped with obj(), which opens and closes that nested object. The
 * outer object's own boundaries are left to the caller.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
object LabelsItemsAdapter2 : Adapter<StackedItems.Stacked> {

    private val FIELD_NAMES = listOf("labels", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StackedItems.Stacked {
        var labels: StackedItems.Labels? = null
        var items: StackedItems.Items? = null
        // Input field order does not matter, since selectName maps each name to its index in
        // FIELD_NAMES.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    labels = DropoffsInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    items = NodeListAdapter.obj().fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // Both fields are required, and a missing one throws NullPointerException.
        return StackedItems.Stacked(
            labels = labels!!,
            items = items!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StackedItems.Stacked) {
        writer.name("labels")
        DropoffsInfoAdapter.obj().toJson(writer, customScalarAdapters, value.labels)
        writer.name("items")
        NodeListAdapter.obj().toJson(writer, customScalarAdapters, value.items)
    }
}
