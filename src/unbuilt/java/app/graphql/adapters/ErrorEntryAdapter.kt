package app.graphql.adapters

import app.graphql.BureauLogAssignmentReceivedEventMutation
import app.graphql2.MessageAdapter
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Reads __typename, then rewinds and parses the same object as a MessageAdapter error model.
 */
object ErrorEntryAdapter : Adapter<BureauLogAssignmentReceivedEventMutation.ErrorEntry> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BureauLogAssignmentReceivedEventMutation.ErrorEntry {
        var typename: String? = null

        while (true) {
            when(reader.a3(RESPONSE_NAMES)) {
                0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without this rewind, MessageAdapter would start reading where the __typename loop
        // stopped and miss fields.
        reader.L()
        val errorModel = MessageAdapter.fromJson(reader, customScalarAdapters)

        return BureauLogAssignmentReceivedEventMutation.ErrorEntry(
            typename = typename!!,
            errorModel = errorModel
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BureauLogAssignmentReceivedEventMutation.ErrorEntry) {
        writer.Y("__typename")
        Adapters.a.toJson(writer, customScalarAdapters, value.typename)
        // Fragment fields are written straight into the current object with no key of their own.
        MessageAdapter.toJson(writer, customScalarAdapters, value.errorModel)
    }
}
