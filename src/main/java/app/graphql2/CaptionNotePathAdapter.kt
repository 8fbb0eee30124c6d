/*
 * Maps a pickup confirmation image object with three optional string fields (caption, note and
 * path) to and from SubOrderDetailModel.PickupConfirmationImage. Any of the three may be absent or
 * null in the input, and then it simply stays null. toJson always writes all three names and emits
 * null for missing values.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object CaptionNotePathAdapter : Adapter<SubOrderDetailModel.PickupConfirmationImage> {
    private val FIELD_NAMES = listOf("caption", "note", "path")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubOrderDetailModel.PickupConfirmationImage {
        var caption: String? = null
        var note: String? = null
        var path: String? = null
        while (true) {
            // selectName gives the index of the next recognised field in FIELD_NAMES, so 0, 1 and
            // 2 map to caption, note and path. Any other result means there are no more known
            // fields and ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SubOrderDetailModel.PickupConfirmationImage(caption, note, path)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubOrderDetailModel.PickupConfirmationImage) {
        writer.name("caption")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
        writer.name("note")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
        writer.name("path")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
}
