/*
 * Reads and writes the CaptionedImage object of CaltaVanDetailsQuery, a caption and a path that
 * are both nullable strings.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery.CaptionedImage

object PhotoAdapter2 : Adapter<CaptionedImage> {
    private val FIELD_NAMES =
        listOf(
            "caption",
            "path",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CaptionedImage {
        // Both start null and keep that value unless a non-null string arrives, so
        // {"path":"a.jpg"} yields caption null and path "a.jpg".
        var caption: String? = null
        var path: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is checked for presence, so even an empty object {} produces a CaptionedImage
        // with both values null.
        return CaptionedImage(
            caption = caption,
            path = path,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CaptionedImage,
    ) {
        // Nulls are written as JSON null, which keeps both keys in the output.
        writer.name("caption")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
        writer.name("path")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
}
