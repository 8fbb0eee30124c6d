/*
 * Converts a JSON object with required label and description strings to
 * SubOrderDetailModel.NextAction, and writes it back with the same two keys.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object LabelDescriptionAdapter : Adapter<SubOrderDetailModel.NextAction> {

    private val RESPONSE_NAMES = listOf(
            "label",
            "description"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubOrderDetailModel.NextAction {
        var label: String? = null
        var description: String? = null

        // Keys are matched by name, so description may come before label; any index outside 0 and
        // 1 stops the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing label or description makes its !! throw NullPointerException, so no NextAction
        // is built with an absent field.
        return SubOrderDetailModel.NextAction(
                label = label!!,
                description = description!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubOrderDetailModel.NextAction) {
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)

        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)

    }
}
