package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.HomeScreenQuery.TypeConfig

/**
 * All three TypeConfig fields are nullable strings; absent or null keys yield null values and
 * never fail.
 */
object WidgetConfigAdapter : Adapter<TypeConfig> {
    private val FIELD_NAMES = listOf("apiKey", "publicKey", "widgetUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypeConfig {
        var apiKey: String? = null
        var publicKey: String? = null
        var widgetUrl: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // NullableStringAdapter lets a JSON null through, unlike StringAdapter.
                0 -> apiKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> publicKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> widgetUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TypeConfig(
            apiKey = apiKey,
            publicKey = publicKey,
            widgetUrl = widgetUrl
        )
    }

    /**
     * Always writes all three keys, emitting JSON null for any field that is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypeConfig) {
        writer.name("apiKey")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.apiKey)

        writer.name("publicKey")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.publicKey)

        writer.name("widgetUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.widgetUrl)
    }
}
