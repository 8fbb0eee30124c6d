/*
 * Converts a precondition between a JSON object with "actionable" and "messages" and
 * PreconditionModel, turning the actionable string into an ActionableEnum through
 * StringEnumAdapter7 and the messages array into a List<String> through StringAdapter.list().
 */
package app.graphql2




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import app.graphql.adapter.StringEnumAdapter7
import app.graphql.input.ActionableEnum

object PreconditionModelAdapter : Adapter<PreconditionModel> {
    private val RESPONSE_NAMES = listOf("actionable", "messages")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreconditionModel {
        var actionable: ActionableEnum? = null
        var messages: List<String>? = null
        while (true) {
            // Either key may come first; both must appear or !! throws when the model is built,
            // while an empty messages array yields an empty list.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> actionable = StringEnumAdapter7.fromJson(reader, customScalarAdapters)
                1 -> messages = StringAdapter.list().fromJson(reader, customScalarAdapters)
                else -> return PreconditionModel(actionable!!, messages!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreconditionModel) {
        writer.name("actionable")
        // Output always lists actionable before messages, whatever order the keys were read in.
        StringEnumAdapter7.toJson(writer, customScalarAdapters, value.actionable)
        writer.name("messages")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.messages)
    }
}
