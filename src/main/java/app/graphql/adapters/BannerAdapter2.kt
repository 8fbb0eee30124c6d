/*
 * Converts the information section of the home-screen query between JSON and
 * HomeScreenQuery.InformationSection. fromJson collects the five keys listed in RESPONSE_NAMES
 * into local variables as they arrive, in any order, and then builds the object. toJson writes the
 * same five keys back in a fixed order. Every property is nullable, so a missing or null key
 * leaves that property null and never fails the read.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.HomeScreenQuery

object BannerAdapter2 : Adapter<HomeScreenQuery.InformationSection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenQuery.InformationSection {
        var _bgColor: String? = null
        var _icon: String? = null
        var _show: Boolean? = null
        var _text: String? = null
        var _textColor: String? = null
        while (true) {
            // selectName yields the position of the key in RESPONSE_NAMES, so index 2 means
            // "show". Once no further listed key remains in the object, it returns a value that
            // hits else and ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _bgColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _show = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _textColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return HomeScreenQuery.InformationSection(
                bgColor = _bgColor,
                icon = _icon,
                show = _show,
                text = _text,
                textColor = _textColor
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenQuery.InformationSection) {
        // No beginObject or endObject is called here, so the caller must already have opened the
        // enclosing object; this method only adds its fields.
        writer.name("bgColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bgColor)

        writer.name("icon")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)

        writer.name("show")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.show)

        writer.name("text")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)

        writer.name("textColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.textColor)
    }

    /**
     * Each entry's index must match the branch number in fromJson, so reordering this list without
     * renumbering the branches would store values in the wrong variables.
     */
    private val RESPONSE_NAMES = listOf(
            "bgColor",
            "icon",
            "show",
            "text",
            "textColor"
    )
}
