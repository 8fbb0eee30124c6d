/*
 * Reads an error entry of BureauLogAssignmentReceivedEventMutation in two passes over one JSON
 * object. The first pass takes its __typename. After a rewind, the second pass reads the whole
 * object again through MessageAdapter from app.graphql2, whose result becomes errorModel. toJson
 * writes both parts into the same object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BureauLogAssignmentReceivedEventMutation
import app.graphql2.MessageAdapter

object ErrorEntryAdapter : Adapter<BureauLogAssignmentReceivedEventMutation.ErrorEntry> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BureauLogAssignmentReceivedEventMutation.ErrorEntry {
        var typename: String? = null

        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The first pass consumed the names, so rewinding returns the reader to the start of the
        // object and lets MessageAdapter see every field.
        reader.rewind()
        val errorModel = MessageAdapter.fromJson(reader, customScalarAdapters)

        return BureauLogAssignmentReceivedEventMutation.ErrorEntry(
            __typename = typename!!,
            errorModel = errorModel
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BureauLogAssignmentReceivedEventMutation.ErrorEntry) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // MessageAdapter adds its fields to the current object without a name of its own, so they
        // sit beside __typename.
        MessageAdapter.toJson(writer, customScalarAdapters, value.errorModel)
    }
}
