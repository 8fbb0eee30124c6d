package app.graphql.adapters

import app.graphql.HomeScreenQuery.TmpInformation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * All five text fields are required; a missing one makes fromJson throw instead of returning a
 * partial TmpInformation.
 */
object TextBlockAdapter : Adapter<TmpInformation> {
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

        // The branch indexes follow FIELD_NAMES, so adding a field means appending to the list and
        // adding a matching branch.
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> title = Adapters.a.fromJson(reader, customScalarAdapters)
                1 -> description = Adapters.a.fromJson(reader, customScalarAdapters)
                2 -> buttonTitle = Adapters.a.fromJson(reader, customScalarAdapters)
                3 -> enTitle = Adapters.a.fromJson(reader, customScalarAdapters)
                4 -> enButtonTitle = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each non-null assertion throws a NullPointerException when its key was never read,
        // naming no field.
        return TmpInformation(title = title!!, description = description!!, buttonTitle = buttonTitle!!, enTitle = enTitle!!, enButtonTitle = enButtonTitle!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TmpInformation,
    ) {
        writer.Y("title")
        Adapters.a.toJson(writer, customScalarAdapters, value.title)

        writer.Y("description")
        Adapters.a.toJson(writer, customScalarAdapters, value.description)

        writer.Y("buttonTitle")
        Adapters.a.toJson(writer, customScalarAdapters, value.buttonTitle)

        writer.Y("enTitle")
        Adapters.a.toJson(writer, customScalarAdapters, value.enTitle)

        writer.Y("enButtonTitle")
        Adapters.a.toJson(writer, customScalarAdapters, value.enButtonTitle)

    }

    const val VERSION = 8
}
