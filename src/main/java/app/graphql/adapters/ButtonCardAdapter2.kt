/*
 * Reads and writes the status screen of CourierStatusQuery as JSON fields of an already opened
 * object. button may be null, while description, iconUrl and title are required strings. fromJson
 * collects values as they arrive and checks the required ones only when building the model.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CourierStatusQuery

object ButtonCardAdapter2 : Adapter<CourierStatusQuery.StatusScreen> {
    /**
     * Each name's index in this list is its branch number in fromJson, so 3 means "title".
     */
    private val RESPONSE_FIELDS: List<String> = listOf(
        "button",
        "description",
        "iconUrl",
        "title",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CourierStatusQuery.StatusScreen {
        var button: String?? = null
        // These three start null and are filled by the non-null StringAdapter, so they stay null
        // only if their field never appears.
        var description: String? = null
        var iconUrl: String? = null
        var title: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> button = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> iconUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! checks run after the whole object has been read, so a response missing
        // description, iconUrl or title fails here with a NullPointerException.
        return CourierStatusQuery.StatusScreen(
            button = button,
            description = description!!,
            iconUrl = iconUrl!!,
            title = title!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourierStatusQuery.StatusScreen,
    ) {
        writer.name("button")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.button)
        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("iconUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
