/*
 * Converts a menu option object between JSON and LaasParentModel.MenuOption. It reads id and title
 * in any order by their RESPONSE_NAMES index and writes them back in fixed order. toJson emits
 * only the fields, so the caller supplies the enclosing object.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object IdTitleAdapter2 : Adapter<LaasParentModel.MenuOption> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LaasParentModel.MenuOption {
        var id: String? = null
        var title: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are nullable, so an object that lacks id or title, or holds explicit nulls,
        // still yields a MenuOption instead of throwing.
        return LaasParentModel.MenuOption(id = id, title = title)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LaasParentModel.MenuOption
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    private val RESPONSE_NAMES = listOf("id", "title")
}
