/*
 * Converts the GoldbarInformation block of the home screen query, which holds five required
 * strings: a title, description and button title plus enTitle and enButtonTitle variants. fromJson
 * collects them by index in any order and builds the object only after the loop. toJson emits them
 * in the list's order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.HomeScreenQuery

object LocalizedTitlesAdapter : Adapter<HomeScreenQuery.GoldbarInformation> {
    /**
     * Indices 0 to 4 here drive the when branches, so inserting a name in the middle would shift
     * every later field onto the wrong variable.
     */
    private val FIELD_NAMES = listOf("title", "description", "buttonTitle", "enTitle", "enButtonTitle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenQuery.GoldbarInformation {
        var title: String? = null
        var description: String? = null
        var buttonTitle: String? = null
        var enTitle: String? = null
        var enButtonTitle: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> buttonTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> enTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> enButtonTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // All five values are forced with !!, so any absent key throws; for example, JSON lacking
        // only enButtonTitle still fails even after the other four were read.
        return HomeScreenQuery.GoldbarInformation(
            title = title!!,
            description = description!!,
            buttonTitle = buttonTitle!!,
            enTitle = enTitle!!,
            enButtonTitle = enButtonTitle!!
        )
    }

    /**
     * Output order follows this method, not the order in which the keys arrived in fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenQuery.GoldbarInformation) {
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)

        writer.name("buttonTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.buttonTitle)

        writer.name("enTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.enTitle)

        writer.name("enButtonTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.enButtonTitle)
    }
}
