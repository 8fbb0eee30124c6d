/*
 * Converts the TmpInformation block of HomeScreenQuery between JSON and its model. The block holds
 * five required strings: a title, description and button title, plus their en-prefixed
 * counterparts.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.HomeScreenQuery.TmpInformation

object TextBlockAdapter : Adapter<TmpInformation> {
    /**
     * Each when branch matches a field's position in this list, so title is 0 and enButtonTitle is
     * 4.
     */
    private val FIELD_NAMES = listOf("title", "description", "buttonTitle", "enTitle", "enButtonTitle")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TmpInformation {
        var title: String? = null
        var description: String? = null
        var buttonTitle: String? = null
        var enTitle: String? = null
        var enButtonTitle: String? = null

        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // StringAdapter does not accept null, so a JSON null for any of the five fields
                // fails here rather than reaching the model.
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> buttonTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> enTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> enButtonTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each field is forced with !!, so a block missing enTitle, for instance, throws a
        // NullPointerException even when the other four are present.
        return TmpInformation(title = title!!, description = description!!, buttonTitle = buttonTitle!!, enTitle = enTitle!!, enButtonTitle = enButtonTitle!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TmpInformation,
    ) {
        // Fields are written in the same order as FIELD_NAMES, and all five are written on every
        // call.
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

    const val VERSION = 8
}
