/*
 * Maps a promotional category between JSON and PromotionalComponentFields.Category. It reads id,
 * image, name and nameEn in any order and writes them back in that fixed order.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
/**
 * Reads and writes a category; only image may be null.
 */
object ImageNameAdapter : Adapter<PromotionalComponentFields.Category> {
    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): PromotionalComponentFields.Category {
        // The JSON key is "id" but this local is categoryId. It fills the constructor's first
        // argument, which toJson reads back as value.id.
        var categoryId: String? = null
        var image: String? = null
        var name: String? = null
        var nameEn: String? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> categoryId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> nameEn = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Example: {"id":"7","image":null,"name":"A","nameEn":"A"} builds a Category
                    // with a null image. The same object without nameEn throws on nameEn!!.
                    return PromotionalComponentFields.Category(
                            categoryId!!, image,
                            name!!, nameEn!!
                    )
                }
            }
        }
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PromotionalComponentFields.Category
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("nameEn")
        StringAdapter.toJson(writer, customScalarAdapters, value.nameEn)
    }

    /**
     * The when branches depend on this order: index 0 is id, 1 is image, 2 is name and 3 is
     * nameEn.
     */
    private val NAMES: List<String> = listOf("id", "image", "name", "nameEn")
}
