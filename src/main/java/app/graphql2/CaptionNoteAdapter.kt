/*
 * Converts a drop-off confirmation image between GraphQL response JSON and
 * SubOrderDetailModel.DropoffConfirmationImage, handling three nullable string fields: caption,
 * note and path. fromJson stores each listed key in a local until selectName returns anything
 * other than 0 to 2, then builds the object. toJson writes the same three names in the same order.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object CaptionNoteAdapter : Adapter<SubOrderDetailModel.DropoffConfirmationImage> {
    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): SubOrderDetailModel.DropoffConfirmationImage {
        // All three locals start null and are passed on unchecked, so a key missing from the JSON
        // gives a null property rather than an error.
        var caption: String? = null
        var note: String? = null
        var path: String? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    return SubOrderDetailModel.DropoffConfirmationImage(
                            caption,
                            note,
                            path
                    )
                }
            }
        }
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SubOrderDetailModel.DropoffConfirmationImage
    ) {
        writer.name("caption")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
        writer.name("note")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
        writer.name("path")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }

    /**
     * The when branches match on positions in this list, so reordering it would send values into
     * the wrong fields.
     */
    private val NAMES: List<String> = listOf("caption", "note", "path")
}
