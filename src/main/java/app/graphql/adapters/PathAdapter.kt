/*
 * Reads and writes an Image whose single path string may be null.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery.Image

object PathAdapter : Adapter<Image> {
    private val FIELD_NAMES = listOf("path")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image {
        var path: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // NullableStringAdapter accepts a JSON null for path, and a missing key leaves
                // path null, so an image with no path still parses.
                0 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Image(
            path = path
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Image) {
        // A null path is written as "path": null rather than being skipped.
        writer.name("path")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
}
