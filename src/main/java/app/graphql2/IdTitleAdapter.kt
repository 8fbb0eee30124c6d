/*
 * Converts between a JSON object with optional id and title strings and
 * SubOrderDetailModel.MenuOption. Fields are matched by name when reading and written as id then
 * title.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object IdTitleAdapter : Adapter<SubOrderDetailModel.MenuOption> {

    private val RESPONSE_NAMES = listOf(
            "id",
            "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubOrderDetailModel.MenuOption {
        var id: String? = null
        var title: String? = null

        // Nothing is asserted after this loop, so a field that is absent or sent as JSON null
        // stays null in the model.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return SubOrderDetailModel.MenuOption(
                id = id,
                title = title
        )
    }

    /**
     * Null values are written as JSON null, so both keys appear in every output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubOrderDetailModel.MenuOption) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

    }
}
