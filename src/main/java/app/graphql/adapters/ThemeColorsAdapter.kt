/*
 * Handles BuyerOrderDetailQuery.Tag, whose three strings are all nullable. Reading never fails
 * because of a missing key: absent values and JSON nulls both become null.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery.Tag

/**
 * Converts Tag to and from its three fields, matched by name against FIELD_NAMES.
 */
internal object ThemeColorsAdapter : Adapter<Tag> {
    /**
     * Positions 0, 1 and 2 map to textColor, displayName and bgColor in fromJson's branches.
     */
    private val FIELD_NAMES = listOf("textColor", "displayName", "bgColor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tag {
        var textColor: String? = null
        var displayName: String? = null
        var bgColor: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> textColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> bgColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Tag is built with positional arguments, so they must follow the constructor's parameter
        // order. Swapping textColor and bgColor here would still compile and would silently
        // exchange the two values.
        return Tag(textColor, displayName, bgColor)
    }

    /**
     * Writes all three keys in list order, with nulls as JSON null and without object braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tag) {
        writer.name("textColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.textColor)
        writer.name("displayName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
        writer.name("bgColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bgColor)
    }
}
