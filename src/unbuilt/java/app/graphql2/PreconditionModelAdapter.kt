package app.graphql2

import app.graphql.adapter.StringEnumAdapter7
import app.graphql.input.ActionableEnum
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object PreconditionModelAdapter : Adapter<PreconditionModel> {
    private val RESPONSE_NAMES = listOf("actionable", "messages")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreconditionModel {
        var actionable: ActionableEnum? = null
        var messages: List<String>? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // actionable goes through StringEnumAdapter7, while messages is a list of strings.
                0 -> actionable = StringEnumAdapter7.fromJson(reader, customScalarAdapters)
                1 -> messages = Adapters.a(Adapters.a).fromJson(reader, customScalarAdapters)
                else -> return PreconditionModel(actionable!!, messages!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreconditionModel) {
        writer.Y("actionable")
        StringEnumAdapter7.toJson(writer, customScalarAdapters, value.actionable)
        writer.Y("messages")
        Adapters.a(Adapters.a).toJson(writer, customScalarAdapters, value.messages)
    }
}
