/*
 * Converts a next-action object between JSON and LaasParentModel.NextAction, reading label and
 * description by their index in RESPONSE_NAMES and writing them back in that order.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object LabelDescriptionAdapter2 : Adapter<LaasParentModel.NextAction> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LaasParentModel.NextAction {
        var label: String? = null
        var description: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Unlike the menu option, both values are required: if the object lacks label or
        // description, the !! throws NullPointerException, so a partial response fails the whole
        // parse.
        return LaasParentModel.NextAction(
            label = label!!,
            description = description!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LaasParentModel.NextAction
    ) {
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    /**
     * Index 0 maps to label and 1 maps to description in fromJson's when.
     */
    private val RESPONSE_NAMES = listOf("label", "description")
}
