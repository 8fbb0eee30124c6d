/*
 * Wraps a single optional stacked object, which is read and written through LabelsItemsAdapter2.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object StackedAdapter2: Adapter<StackedItems> {
    private val RESPONSE_NAMES = listOf("stacked")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StackedItems {
        var stacked : StackedItems.Stacked ?= null
        // If stacked is absent or JSON null, StackedItems gets null. Other keys are skipped, and
        // reading ends when no listed key is left.
        do when (reader.selectName(RESPONSE_NAMES)) { 0 -> { stacked = LabelsItemsAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        }
            else -> return StackedItems(stacked = stacked)
        } while (true)
    }
    /**
     * Always writes the stacked key, and emits null when value.stacked is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StackedItems) {
        writer.name("stacked"); LabelsItemsAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.stacked)
    }
}
